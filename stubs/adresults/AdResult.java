package adresults;

// Stand-in for Google Mobile Ads' ad load result.
public class AdResult {
}
