// Stand-in for Kawa 1.x's gnu.kawa.functions.Format (no registry serves Kawa 1.x): format strings whose
// ~A directives take the following arguments in turn.
package gnu.kawa.functions;

public class Format {
    public static String formatToString(int column, Object... formatAndArgs) {
        String format = formatAndArgs[0].toString();
        StringBuilder text = new StringBuilder();
        int next = 1;
        for (int i = 0; i < format.length(); i++) {
            if (format.startsWith("~A", i)) {
                text.append(formatAndArgs[next++]);
                i++;
            } else {
                text.append(format.charAt(i));
            }
        }
        return text.toString();
    }
}
