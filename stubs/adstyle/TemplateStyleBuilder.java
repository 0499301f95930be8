package adstyle;

/** Stand-in for the native template's style set (no styles are given). */
public class TemplateStyleBuilder {
}
