/*
 * Turns span markup into font and italic tags. convertHtmlTag puts each span on its own line,
 * rewrites color spans and italic spans with line-bound regular expressions, and then strips the
 * line breaks. addColorTag wraps the given text in a font tag.
 */
package com.quabelix.app.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HtmlUtil {

    public static String convertHtmlTag(String input){
        int index = 0;
        while (index < input.length()) {
            int found = input.indexOf("</span>", index);
            if (found != -1) {
                index = found + "</span>".length();
                // A line break after every closing span makes each span end a line, which the
                // patterns below depend on.
                input = input.substring(0, index) + "\r\n" + input.substring(index);
            } else {
                index += input.length();
            }
        }

        index = 0;
        while (index < input.length()) {
            int openIndex = input.indexOf("<span", index);
            if (openIndex != -1) {
                index = input.indexOf("</span>", openIndex);
                if (index == -1) {
                    break;
                }
                // Removes line breaks inside a span, from its opening tag to the first closing tag
                // after it, so the span's content stays on one line.
                input = input.substring(0, openIndex) + input.substring(openIndex, index + "</span>".length()).replace("\r\n","") + input.substring(index + "</span>".length());
                index += "</span>".length();
            } else {
                index += input.length();
            }
        }

        // Dot does not match line breaks, so the greedy groups cannot run past the end of one
        // span. Example: a span with style color red around Hi, followed by a break, becomes a
        // font tag with color 'red' around Hi.
        Pattern p = Pattern.compile("(<span style=\"color: )(.*)(;\">)(.*)(</span>)(\r\n)");
        Matcher m = p.matcher(input);

        while(m.find()){
            String result = "<font color='"+m.group(2)+"'>"+m.group(4)+"</font>";
            input = input.replace(m.group(0),result);
        }

        p = Pattern.compile("(<span style=\"font-style: italic\">)(.*)(</span>)(\r\n)");
        m = p.matcher(input);

        while(m.find()){
            String result = "<i>"+m.group(2)+"</i>";
            input = input.replace(m.group(0),result);
        }

        // Line breaks that neither pattern consumed are dropped here.
        return  input.replace("\r\n","");
    }

    public static String addColorTag(String text,String color){
        String recipe = "<font color= '"+color+"'>"+text+"</font>";
        return recipe;
    }
}
