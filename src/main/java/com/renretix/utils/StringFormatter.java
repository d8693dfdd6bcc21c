package com.renretix.utils;

public class StringFormatter {

    /**
     * Lower-cases everything after the first character, e.g. "mcDONALD" becomes "Mcdonald". An
     * empty string is returned unchanged.
     */
    public static String capitalize(final String line) {
        if (line.length() == 0)
            return line;
        return line.substring(0, 1).toUpperCase() + line.substring(1).toLowerCase();
    }

    public static String capitalizeAllText(final String line) {

        // Splitting on single whitespace characters yields empty tokens between repeated spaces,
        // so inner runs of spaces survive. Tabs and newlines become spaces.
        String[] strSplit = line.split("\\s");
        String newLine = "";
        for (String s : strSplit) {
            newLine += capitalize(s) + " ";
        }

        return newLine.trim();
    }


    /**
     * Needs at least one character; an empty string throws StringIndexOutOfBoundsException.
     */
    public static String capitalizeFirstOnly(String s) {
        String newWord = s.substring(0, 1).toUpperCase() + s.substring(1).toLowerCase();
        return newWord;
    }

    public static String getNameFormatted(String firstName, String lastName) {
        String name = capitalize(firstName) + " " + capitalize(lastName);
        return name;
    }

    public static String removeSpaces(String s) {
        return s.replaceAll(" ", "");
    }

    /**
     * '#' takes the next digit of text and skips non-digits in between; other mask characters are
     * copied and consume a matching text character. Output stops at the first '#' left without a
     * digit. Example: "5491123" with "(###) ###-####" gives "(549) 112-3".
     */
    public static String formatString(String text, String mask) {

        String cad;
        char charResult[];
        charResult = new char[mask.length() + 1];
        //Inicializamos variables
        boolean found = false;
        int i_text = 0;
        int m_text = 0;
        //Hacemos el ciclo
        while (m_text < mask.length() && !found) {
            //Obtenemos el char de la máscara
            char _mask = mask.charAt(m_text);
            char text_char = i_text < text.length() ? text.charAt(i_text) : '\0';

            //Vemos que tipo es
            if (_mask == '#') {
                //Verificamos que el texto sea válido en esa posición
                if (text_char == '\0') {
                    found = true;
                    continue;
                } else if (Character.isDigit(text_char)) {
                    charResult[m_text] = text_char;
                    i_text++;
                } else {
                    i_text++;
                    continue;
                }
            } else {
                charResult[m_text] = _mask;
                //Pasamos al siguiente caracter de la máscara
                m_text++;
                //Si el texto coincide con la máscara, también avanzamos en el texto
                if (text_char == _mask)
                    i_text++;
                continue;
            }

            //Pasamos al siguiente caracter de la máscara
            m_text++;
        }

        //Convertimos a String
        cad = new String(charResult).replace("\0", "");
        return cad;
    }
}
