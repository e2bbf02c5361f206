/*
 * Loads an HTML resource from the classpath and parses it with jsoup. Callers can then swap in CSS
 * and JS read from nearby resources, set attributes on selected div, img or a elements, and render
 * the result. The constructor fills dom and records the file's directory, which later relative
 * loads reuse. addCSS and addJS return this, so calls can be chained.
 */
package com.norvinex.adUnitJAR.utils;

import java.io.File;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class HtmlLoader {

	private final static String CLASS_TAG = "HtmlLoader";
	
	String htmlFileName;
	String packagePath;
	String js;
	String css;
	
	Document dom;
	
	public HtmlLoader(String htmlSourcePath) {  
		File f = new File(htmlSourcePath);
		// For "ads/page.html", packagePath is "ads" and htmlFileName is "page.html". A bare name
		// gives an empty packagePath.
		packagePath = f.getParent() == null ? "" : f.getParent();
		htmlFileName = f.getName();

		
		// The class loader resolves the path from the classpath root, so no leading slash is
		// expected here.
		String htmlContent = AFUtils.readFileAsString(
				HtmlLoader.class.getClassLoader().getResourceAsStream(htmlSourcePath), true);
		
		// An empty file yields an empty document.
		parseDOM(htmlContent);
	} 
	
	private void parseDOM(String html) {
		dom = Jsoup.parse(html);
	}
	
	
	private String readResourceAsString(String path) {
		return readResourceAsString(path, true);
	}

	private String readResourceAsString(String path, boolean isLineByLine) {
		String pkgPath;
		
		File f = new File(path);
		
		// A bare file name gets the HTML file's directory; a path that has a directory keeps its own.
		if (f.getParent() == null || f.getParent().length()== 0) {
			pkgPath = packagePath;
		} else {
			pkgPath = f.getParent();
		}
		
		// Class.getResourceAsStream resolves a path without a leading slash against HtmlLoader's
		// own package. For example, "style.css" after loading "ads/page.html" becomes
		// "ads/style.css" under that package.
		return AFUtils.readFileAsString(HtmlLoader.class.getResourceAsStream(pkgPath  + "/" + f.getName()), isLineByLine);

	}
	
	public HtmlLoader addCSS(String path) {
		css = readResourceAsString(path);

		// Every existing style in the head is removed first, so repeated addCSS calls keep only
		// the latest stylesheet.
		dom.head().select("style").remove();
		dom.head().append("<style>" + css + "</style>");

		
		return this;
		
	}
	
	public HtmlLoader addJS(String path) {

		js = readResourceAsString(path);

		// Every script in the body is removed first, so only the last addJS content remains.
		dom.select("body").select("script").remove();
		dom.select("body").append("<script type=\"text/javascript\">" + js + "</script>");

		return this;
		
	}

	public class DomElts {
		Elements elts;
		
		public DomElts(Elements elts) {
			elts(elts);
		}
		
		public Elements elts(){
			return elts;
		}
		public void elts(Elements elts){
			this.elts = elts;
		}
		
		public DomElts div(String divIDStr){
			// The argument is the inside of an attribute selector; "id=banner" yields
			// div[id=banner]. The search covers the whole document, not just elts.
			return new DomElts(dom.select("div["+ divIDStr +"]"));
		}
		public DomElts img(String imgIDStr){
			return new DomElts(dom.select("img["+ imgIDStr +"]"));
		}
		
		public DomElts a(String aIDStr){
			return new DomElts(dom.select("a["+ aIDStr +"]"));
		}

		public DomElts first(){
			// On an empty selection, first() is null and an empty selection is returned.
			Element e = elts.first();
			return new DomElts(e == null ? new Elements() : new Elements(e));
		}

		public void attr(String attrName, String attrVal) {
			elts.attr(attrName, attrVal);
		}
		
	}
	
	public DomElts div(String divIDStr){
		return new DomElts(dom.select("div["+ divIDStr +"]"));
	}
	public DomElts img(String imgIDStr){
		return new DomElts(dom.select("img["+ imgIDStr +"]"));
	}
	
	public DomElts a(String aIDStr){
		return new DomElts(dom.select("a["+ aIDStr +"]"));
	}

    public Document dom() {
        return dom;
    }

	public String html() {
	       return toString();
	}
    @Override
    public String toString() {
        Document.OutputSettings oset = new Document.OutputSettings();
        // The settings are stored on dom, so they persist for later html() calls.
        oset.charset("UTF-8").indentAmount(3).outline(true).prettyPrint();
        dom.outputSettings(oset);
        return dom.html();
    }
	
}
