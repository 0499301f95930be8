package com.google.android.gms.internal.ads;

// Stand-in for a Google Mobile Ads internal type, the context an ad renderer is made from.
public class o2_2 {
}
