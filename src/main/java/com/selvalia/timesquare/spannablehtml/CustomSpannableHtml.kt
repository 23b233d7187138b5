package com.selvalia.timesquare.spannablehtml

import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.RelativeSizeSpan
import android.text.style.SubscriptSpan
import android.text.style.SuperscriptSpan
import android.text.style.URLSpan
import android.text.style.UnderlineSpan
import android.widget.TextView

import nl.galdelor.viewnavigation.Navigator

import org.htmlcleaner.ContentNode
import org.htmlcleaner.HtmlCleaner
import org.htmlcleaner.TagNode

/**
 * Custom HTML to Spannable converting library.
 *
 * Supports block elements such as "ul" & "ol" with "li" items.
 *
 * Structure is based on a DOM tree.
 */
class CustomSpannableHtml {
    lateinit var spannableString: SpannableStringBuilder
        private set

    private var fonts: HashMap<Int, Typeface>
    private var textPaint: TextPaint
    private var textColor: Int = Color.WHITE

    private val headers = arrayOf("h1", "h2", "h3", "h4", "h5", "h6")

    private val htmlCleaner = HtmlCleaner()

    /**
     * Callbacks
     */
    var createLinkHandlerSpan: ((Tag) -> Any?)? = null

    var createAbsoluteUrlSpan:((String) -> Any?)? = null
    var createRelativeUrlSpan:((String) -> Any?)? = null

    /**
     * Properties
     */

    var navigator: Navigator? = null

    var tagsWhitelist:List<String>?=null

    fun setFonts(fontsMap: HashMap<Int, Typeface>) {
        this.fonts = fontsMap
    }

    fun setFonts(normal: Typeface, italic: Typeface, bold: Typeface, boldItalic: Typeface) {
        setFonts(
            hashMapOf(
                Typeface.NORMAL to normal,
                Typeface.ITALIC to italic,
                Typeface.BOLD to bold,
                Typeface.BOLD_ITALIC to boldItalic
            )
        )
    }

    fun setDefaultsFromTextView(textView: TextView) {
        textPaint.textSize = textView.textSize
        textColor = textView.currentTextColor
    }

    fun setTextColor(textColor: Int): CustomSpannableHtml {
        this.textColor = textColor
        return this
    }

    fun setTextSize(textSize: Float): CustomSpannableHtml {
        textPaint.textSize = textSize
        return this
    }

    init {
        fonts = hashMapOf(
            Typeface.NORMAL to Typeface.defaultFromStyle(Typeface.NORMAL),
            Typeface.ITALIC to Typeface.defaultFromStyle(Typeface.ITALIC),
            Typeface.BOLD to Typeface.defaultFromStyle(Typeface.BOLD),
            Typeface.BOLD_ITALIC to Typeface.defaultFromStyle(Typeface.BOLD_ITALIC)
        )

        textPaint = TextPaint(TextPaint.ANTI_ALIAS_FLAG)
        textPaint.typeface = fonts[Typeface.NORMAL]
        textPaint.textSize = 16f

        val props = htmlCleaner.properties
        props.isAdvancedXmlEscape = true
        props.setOmitXmlDeclaration(true) // Omit: "<?xml version="1.0" encoding="UTF-8"?>"
        props.setOmitDoctypeDeclaration(false)
        props.setTranslateSpecialEntities(true) // Translate stuff like &angst;
        props.setTransResCharsToNCR(true)
        props.isRecognizeUnicodeChars = true
        props.setIgnoreQuestAndExclam(true)
        props.setUseEmptyElementTags(false)
        props.setPruneTags("script,title")
    }

    fun createSpannableString(html: String): SpannableStringBuilder {
        // Every conversion starts from a fresh builder, so spans from an earlier call never carry
        // over into the new result.
        spannableString = SpannableStringBuilder("")

        // Convert the HTML string to a DOM tree
        val node = htmlCleaner.clean(html.replace("[\\n\\r]".toRegex(), ""))!!
        handleTags(node)

        // Trimming removes the leading and trailing newlines added by block elements. The cast
        // relies on trim() on a SpannableStringBuilder returning a SpannableStringBuilder.
        spannableString = spannableString.trim() as SpannableStringBuilder

        return spannableString
    }

    fun createSpannableString(node: TagNode): SpannableStringBuilder {
        spannableString = SpannableStringBuilder("")

        handleTags(node)

        spannableString = spannableString.trim() as SpannableStringBuilder

        return spannableString
    }

    /**
     * Recursive step for traversing through DOM tree
     */
    private fun handleTags(node: TagNode) {
        // <style> and <script> contents are not displayed
        if (node.name == "style" || node.name == "script") {
            return
        }

        // Block elements break content into separate lines
        handleBlockElementsEnters(node.name)

        // The start offset is recorded after any leading newline, so spans cover only the
        // element's own content.
        val tag = Tag(node, spannableString.length)

        for (token in node.allChildren.listIterator()) {
            if (token is ContentNode) {
                // Text directly inside <ul> / <ol> is not displayed
                if (!(node.name == "ol" || node.name == "ul")) {
                    handleContent(token.content)
                }
            } else if (token is TagNode) {
                handleTags(token)
            }
        }

        endTag(tag)
    }


    private fun handleBlockElementsEnters(tagName: String) {
        // Skipping when the text already ends in a newline stops nested or consecutive block
        // elements from stacking blank lines.
        if (spannableString.endsWith("\n")) return

        if (headers.contains(tagName)) {
            appendNewLines(1)
        } else if (tagName == "p") {
            appendNewLines(1)
        } else if (tagName == "ul" || tagName == "ol") {
            appendNewLines(1)
        }
    }

    private fun handleContent(content: String) {
        spannableString.append(HtmlTextUtil.replaceHtmlEntities(content))
    }

    // This is kind of a ducktape because the spans will merge automatically and this will remove any calculations that
    // may otherwise result in malformed or incorrect stylizations.
    // We are using a collection of spans. When merging bold + italic, we first merge bold with the section, then bold+italic
    private fun combineFonts(start: Int, end: Int, typefaceStyle: Int) {
        // This collects the typeface spans already in the range, so nested bold and italic combine
        // into one bold-italic span instead of stacking.
        val spans: Array<CustomTypefaceSpan> =
            spannableString.getSpans(start, end, CustomTypefaceSpan::class.java)
        val list: MutableList<Pair<IntRange, CustomTypefaceSpan>> = ArrayList()

        // Add range of spans to list
        for (span in spans) {
            val spanStart = spannableString.getSpanStart(span)
            val spanEnd = spannableString.getSpanEnd(span)
            list.add(IntRange(spanStart, spanEnd) to span)
        }

        // This throws if the fonts map has no entry for the style. A map passed to setFonts must
        // contain every style used here.
        val applyFont = fonts[typefaceStyle]!!
        var cursor = start
        for (b in list) {
            // Apply pre-range shape
            if (cursor < b.first.first) {
                // The gap before an existing span gets the new font. Its exclusive end is the
                // span's start.
                setSpan(CustomTypefaceSpan(applyFont), cursor, b.first.first)
            }

            // Apply range shape
            // If spans share the same shape for any reason, without this, they will create duplicates where they overlap
            if (b.second.typeface != applyFont) {
                // When the style is NORMAL, existing spans are left untouched.
                if (typefaceStyle != Typeface.NORMAL) {
                    val bold = fonts[Typeface.BOLD]!!
                    val italic = fonts[Typeface.ITALIC]!!
                    val boldItalic = fonts[Typeface.BOLD_ITALIC]!!
                    // A bold span under italic, or an italic span under bold, is swapped for a
                    // single bold-italic span over the same range.
                    if (b.second.typeface == bold || b.second.typeface == italic) {
                        spannableString.removeSpan(b.second)
                        setSpan(CustomTypefaceSpan(boldItalic), b.first.first, b.first.last)
                    } else if (b.second.typeface != boldItalic) {
                        setSpan(CustomTypefaceSpan(applyFont), cursor, b.first.last)
                    }
                }
            }
            // The next gap starts at the exclusive end of this span.
            cursor = b.first.last
        }

        // The end of the list doesn't have anything to compare it to, apply shape if it doesn't exceed range
        if (cursor < end) {
            setSpan(CustomTypefaceSpan(applyFont), cursor, end)
        }
    }

    /**
     * Handle DOM element when close tag is found
     */
    private fun endTag(tag: Tag) {
        val end = spannableString.length

        // If no text exists between the tags, don't apply span
        if (tag.start == end) {
            // There is the <br/> tag which is a breaker
            if (tag.node.name == "br") {
                appendNewLines(1)
            }
            return
        }

        val tagName = tag.node.name

        // Don't allow custom tag spans
        if(tagsWhitelist != null && tagName !in tagsWhitelist!!) return

        if (headers.contains(tagName)) {
            // Headings are larger text, bolded with newline break afterwards
            if (arrayOf("h1", "h2").contains(tag.node.name)) {
                setSpan(RelativeSizeSpan(2f), tag.start, end)
            } else { // h3 - h6
                setSpan(RelativeSizeSpan(1.2f), tag.start, end)
            }
            // Headings are always bold and are combined through combineFonts, so they mix
            // correctly with inline i/b tags.
            combineFonts(tag.start, end, Typeface.BOLD)
            appendNewLines(1)

        } else if (tagName == "p") {
            // For parity patterns in wide range of HTML outputs, paragraphs and block elements with new-lines
            appendNewLines(2)

        } else if (tagName == "ul" || tagName == "ol") {
            // For parity patterns in wide range of HTML outputs, paragraphs and block elements with new-lines
            appendNewLines(1)

        } else if (tagName == "i" || tagName == "em") {
            combineFonts(tag.start, end, Typeface.ITALIC)

        } else if (tagName == "b" || tagName == "strong") {
            combineFonts(tag.start, end, Typeface.BOLD)

        } else if (tagName == "li") {
            val ordered = tag.node.parent?.name == "ol"
            if (ordered) {
                // ListItemSpan gets the item's 1-based position and the parent's child count, so
                // it can number the item and size the marker.
                setSpan(ListItemSpan(textPaint, listItemPosition(tag.node), listItemSize(tag.node)), tag.start, end)
            }
            else {
                setSpan(ListItemSpan(textPaint), tag.start, end)
            }
            appendNewLines(1)

        } else if (tagName == "a") {

            val callback = createLinkHandlerSpan

            // A link callback, when set, replaces the default link handling completely, even when
            // it returns null.
            if(callback != null){
                val span = callback(tag)

                if (span != null) setSpan(span, tag.start, end)
            }else{
                val span = createLinkAttribute(tag)
                if (span != null) setSpan(span, tag.start, end)
            }

        }else if (tagName == "u") {
            setSpan(UnderlineSpan(), tag.start, end)

        } else if (tagName == "sup") {
            setSpan(SuperscriptSpan(), tag.start, end)
            setSpan(RelativeSizeSpan(0.7f), tag.start, end)

        } else if (tagName == "sub") {
            setSpan(SubscriptSpan(), tag.start, end)
            setSpan(RelativeSizeSpan(0.7f), tag.start, end)
        }
    }

    fun createLinkAttribute(tag: Tag): Any?{
        val url = when{
            tag.node.hasAttribute("href") -> HtmlTextUtil.replaceHtmlEntities(tag.node.getAttributeByName("href"))
            else -> ""
        }

        if(url.isNotEmpty()){
            // Relative URLs only become spans through createRelativeUrlSpan. Without that callback
            // they get no link span.
            if(Uri.parse(url).isRelative){
                val span = createRelativeUrlSpan?.invoke(url)
                if(span != null) return span
            }else{
                val span = createAbsoluteUrlSpan?.invoke(url)
                if(span != null) return span
                // With a navigator set, absolute links open in-app. Otherwise they use a plain
                // URLSpan.
                if(navigator != null) return InappCompatibleURLSpan(url, navigator!!)
                return URLSpan(url)
            }
        }
        return null
    }

    private fun listItemPosition(node: TagNode): Int {
        // This returns -1 when the node has no parent or is not among its parent's children.
        if (node.parent == null) return -1

        var count = 1 // start at 1 since ol starts list items at 1

        // Only li siblings before this node count. Text and other tags in between do not shift the
        // numbering. For example, for the third li the result is 3.
        for (item in node.parent.allChildren) {
            if (item === node) {
                return count
            } else if (item is TagNode && "li" == item.name) {
                ++count
            }
        }

        return -1
    }

    private fun listItemSize(node: TagNode): Int {
        if (node.parent == null) {
            return -1
        }
        // This counts all children, including text nodes and non-li tags, not just li items.
        return node.parent.allChildren.size
    }

    /**
     * Append newlines, ignore newlines if string is length 0 (not just blank)
     */
    private fun appendNewLines(newLines: Int = 1) {
        // Nothing is added before any content exists, so leading block tags produce no blank lines
        // at the top.
        if ( spannableString.isEmpty()) return

        var i = 0
        while (i < newLines) {
            spannableString.append("\n")
            i++
        }
    }

    fun setSpan(what: Any, start: Int, end: Int) {
        // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the span.
        spannableString.setSpan(what, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
