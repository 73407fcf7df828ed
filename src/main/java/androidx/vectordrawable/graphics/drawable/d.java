package androidx.vectordrawable.graphics.drawable;

/** This app's own string helper, which the minifier moved into the vectordrawable package. */
public final class d {

    public static String c(String a, String b, String c, String d) {
        return a + b + c + d;
    }
}
