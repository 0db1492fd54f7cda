package com.belrobex.renren.ui.util;

/**
 * Fits server HTML to the screen width: images scale down to the page and a viewport is set.
 */
public class HTMLFormat {
    private static final String HEAD = "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">"
            + "<style>img{max-width:100%;height:auto;}</style>";

    public static String getNewContent(String html) {
        if (html.contains("<head>")) {
            return html.replaceFirst("<head>", "<head>" + HEAD);
        }
        return HEAD + html;
    }
}
