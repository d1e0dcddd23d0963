/*
 * Builds caption text for one moment by walking a tree of timed nodes, with one CaptionBuilder per
 * region id held in a TreeMap. collectEventTimes gathers every start and end time of the tree. For
 * a chosen time, collectText appends the active text to each region's builder and records, in each
 * element, the range of its own region's builder that the element filled. applyStyles then sets
 * spans over those recorded ranges. It must run after collectText for the same time and the same
 * builders, because the ranges are per-node fields that collectText overwrites on every call.
 * collectImages separately lists the active image nodes with their resolved regions.
 */
package app.subtitles;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.CharacterStyle;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;

import app.cues.CaptionBuilder;

/**
 * A node of a timed-text document: an element (tag "body", "div", "p", "span", "br" or "image")
 * or a text node (tag null). A node is active from its start time (inclusive) to its end time
 * (exclusive); UNSET leaves that side open. Region ids are inherited from the parent; the
 * default region is "".
 */
public final class TimedNode {
   /**
    * Long.MIN_VALUE marks an open side, so a real time of Long.MIN_VALUE would also read as unset.
    */
   public static final long UNSET = Long.MIN_VALUE;

   public final String tag;
   public final String text;
   public final long startTimeUs;
   public final long endTimeUs;
   public final String[] styleIds;
   public final String regionId;
   public final String imageId;
   public final List<TimedNode> children = new ArrayList<>();
   /**
    * Start and end offsets in this element's region builder, set by the last collectText call and
    * read by applyStyles; they are stale until collectText has visited this node.
    */
   private int textStart;
   private int textEnd;

   public TimedNode(String tag, String text, long startTimeUs, long endTimeUs, String[] styleIds, String regionId, String imageId) {
      this.tag = tag;
      this.text = text;
      this.startTimeUs = startTimeUs;
      this.endTimeUs = endTimeUs;
      this.styleIds = styleIds;
      this.regionId = regionId;
      this.imageId = imageId;
   }

   private boolean isActive(long timeUs) {
      // For example, start 1000 and end 2000 give active at 1000 and 1999 but not at 2000; with
      // both UNSET the node is always active.
      return (startTimeUs == UNSET || startTimeUs <= timeUs) && (endTimeUs == UNSET || timeUs < endTimeUs);
   }

   private String regionFor(String inherited) {
      // Own region first, then the inherited one, then "", so a node whose ancestors set no region
      // lands in the default region.
      return regionId != null ? regionId : inherited != null ? inherited : "";
   }

   /**
    * Adds every set start and end time of this node and its descendants; the TreeSet keeps them
    * sorted and drops duplicates, whatever the node's activity.
    */
   public void collectEventTimes(TreeSet<Long> times, boolean insideParagraph) {
      if (startTimeUs != UNSET) {
         times.add(startTimeUs);
      }
      if (endTimeUs != UNSET) {
         times.add(endTimeUs);
      }
      for (TimedNode child : children) {
         child.collectEventTimes(times, insideParagraph || "p".equals(tag));
      }
   }

   /** Adds (region id, image id) for each active image node. */
   public void collectImages(long timeUs, String region, List<Pair<String, String>> images) {
      // An inactive node cuts off its whole subtree, even children whose own times would be
      // active.
      if (!isActive(timeUs)) {
         return;
      }
      String resolved = regionFor(region);
      if ("image".equals(tag) && imageId != null) {
         images.add(Pair.create(resolved, imageId));
      }
      for (TimedNode child : children) {
         child.collectImages(timeUs, resolved, images);
      }
   }

   /** Appends the active text to its region's builder; each paragraph ends with a newline. */
   public void collectText(long timeUs, boolean insideParagraph, String region, TreeMap<String, CaptionBuilder> builders) {
      // An inactive node skips its subtree; an image node never adds text, and images come only
      // from collectImages.
      if (!isActive(timeUs) || "image".equals(tag)) {
         return;
      }
      String resolved = regionFor(region);
      // Creates the builder for a resolved region on first use, so the map only gains regions that
      // received active content.
      SpannableStringBuilder out = builderFor(resolved, builders).text;
      if (tag == null) {
         out.append(text);
      } else if ("br".equals(tag)) {
         out.append('\n');
      } else {
         // The offsets count only this element's region builder; children with another region
         // write to other builders and leave this range unchanged. For example, a p starting at
         // length 0 whose text child adds "ab" records 0 to 2.
         textStart = out.length();
         for (TimedNode child : children) {
            child.collectText(timeUs, insideParagraph || "p".equals(tag), resolved, builders);
         }
         textEnd = out.length();
         // The paragraph newline is appended after textEnd, so in the example the builder holds
         // "ab\n" while styles cover only 0 to 2.
         if ("p".equals(tag)) {
            out.append('\n');
         }
      }
   }

   /**
    * Sets each active element's styles over the text collectText gave it: a MarkerSpan style marks
    * the text for removal, a CharacterStyle is copied onto it.
    */
   public void applyStyles(long timeUs, Map styles, Map regions, String region, TreeMap<String, CaptionBuilder> builders) {
      if (!isActive(timeUs)) {
         return;
      }
      String resolved = regionFor(region);
      CaptionBuilder builder = builders.get(resolved);
      // Text nodes and regions without a builder (nothing collected there at this time) get no
      // spans, but the walk still continues into the children.
      if (tag != null && styleIds != null && builder != null) {
         for (String styleId : styleIds) {
            // A style id missing from styles yields null and is skipped, as is any style that is
            // neither kind.
            Object style = styles.get(styleId);
            if (style instanceof MarkerSpan) {
               // A fresh MarkerSpan per call, so each range has its own span object.
               builder.text.setSpan(new MarkerSpan(), textStart, textEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else if (style instanceof CharacterStyle) {
               // CharacterStyle.wrap gives a distinct span object, so one shared style can be set
               // over many ranges of the same text.
               builder.text.setSpan(CharacterStyle.wrap((CharacterStyle) style), textStart, textEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
         }
      }
      for (TimedNode child : children) {
         child.applyStyles(timeUs, styles, regions, resolved, builders);
      }
   }

   /**
    * Returns the region's builder, creating and storing an empty one if absent.
    */
   private static CaptionBuilder builderFor(String region, TreeMap<String, CaptionBuilder> builders) {
      CaptionBuilder builder = builders.get(region);
      if (builder == null) {
         builder = new CaptionBuilder();
         builders.put(region, builder);
      }
      return builder;
   }
}
