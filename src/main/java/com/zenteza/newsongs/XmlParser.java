/*
 * Turns a server address into a DOM document in two steps. getXmlFromUrl reads the body into a
 * string, getDomElement parses it, and getValue then reads text from its elements. Each step logs
 * a failure and returns null or "" instead of throwing.
 */
package com.zenteza.newsongs;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.StringReader;
import java.net.URL;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * Fetches a song list as XML from the app's server and reads it as a DOM document.
 */
public class XmlParser {

    /** The body at the address, or null when it can't be fetched. */
    public String getXmlFromUrl(String url) {
        try {
            InputStream in = new URL(url).openStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            StreamUtils.copyStream(in, out);
            in.close();
            // The bytes are always decoded as UTF-8, whatever encoding the document declares.
            return out.toString("UTF-8");
        } catch (Exception e) {
            Log.e("XmlParser", "Fetching " + url + " failed: " + e);
            return null;
        }
    }

    /** The document held in the text, or null when it isn't well formed. */
    public Document getDomElement(String xml) {
        try {
            DocumentBuilder builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
            // A null xml makes the StringReader constructor throw, which is caught, so a failed
            // fetch passed on here gives null again.
            return builder.parse(new InputSource(new StringReader(xml)));
        } catch (Exception e) {
            Log.e("XmlParser", "Parsing failed: " + e);
            return null;
        }
    }

    /** The text of the element's first child named tag, or "" when it has none. */
    public String getValue(Element element, String tag) {
        // This matches descendants at any depth, in document order, not only direct children.
        NodeList nodes = element.getElementsByTagName(tag);
        if (nodes.getLength() == 0) {
            return "";
        }
        // getTextContent joins the text of the node and everything under it, so <title>A</title>
        // gives "A".
        return nodes.item(0).getTextContent();
    }
}
