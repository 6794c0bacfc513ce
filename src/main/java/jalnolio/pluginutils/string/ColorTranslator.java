package jalnolio.pluginutils.string;

public final class ColorTranslator {

    private static final String CODES = "0123456789abcdefklmnor";

    /**
     * Turns every colour and format code written with '&' into the '§' code
     * @param text The text with '&' codes
     * @return .String
     */
    public static String translateBasic(String text) {
        char[] chars = text.toCharArray();
        for (int i = 0; i < chars.length - 1; i++) {
            char code = Character.toLowerCase(chars[i + 1]);
            if (chars[i] == '&' && CODES.indexOf(code) != -1) {
                chars[i] = '§';
                chars[i + 1] = code;
            }
        }
        return new String(chars);
    }

}
