package nortavik.core.utils;

/**
 * Maps class names between the layers by the naming convention: value objects live in a vo
 * package with the suffix Vo, business objects in a model package with the suffix Bo.
 */
public final class NamingConventionUtils {

    private NamingConventionUtils() {
    }

    public static String getBoClassNameByVoClassName(String voClassName) {
        return voClassName.replace(".vo.", ".model.").replaceAll("Vo$", "Bo");
    }
}
