/*
 * Takes one edited string and applies it to a single property of an ElementItem inside the live
 * config from AppState.getConfig(). The constructor fixes a selector and an address. invoke
 * switches on the selector: 12 outcomes are written inline and the other 18 go to private
 * per-property writers. Every path runs the same three steps: cast the argument to String, walk
 * from the config's pages down to the target element by the stored indices, then convert the text
 * and store it. The text is stored as-is, parsed as an integer with a fallback, parsed as a
 * boolean, or decoded as a JSON list. Each path returns Unit.INSTANCE, so an instance can serve as
 * a Kotlin (String) -> Unit callback.
 */
package app.editor;

import kotlin.Unit;

import java.util.List;

import kotlinx.serialization.internal.StringSerializer;

import kotlinx.serialization.internal.ArrayListSerializer;


import kotlinx.serialization.json.Json;

import app.ui2.AppPage;
import app.ui2.AppState;
import app.ui2.AppUtils;
import app.ui2.Command;
import app.ui2.ElementItem;

import app.pattern.Strings;

import kotlin.jvm.functions.Function1;

/**
 * Writes an edited value into one property of an element of the current config.
 * The element is addressed by section, group and item index (or, for altList, by
 * section and item index only); childIndex and grandchildIndex select nested
 * elements, -1 meaning that level is not used. The selector picks the property.
 */
public final class CellPropertyWriter implements Function1 {
   /**
    * Set once for the object's lifetime and read only by invoke's switch. Values 0 to 28 each name
    * one property. Every other int, negative values included, falls to the default branch that
    * writes controlShow, so a selector of 29 or -1 changes controlShow rather than failing.
    */
   public final int selector;
   /**
    * Picks the root container. When false, AppPage.pages holds lists of elements, so both
    * groupIndex and itemIndex are needed. When true, AppPage.elements is indexed by itemIndex
    * alone and groupIndex is never read on that path.
    */
   public final boolean altList;
   /**
    * Index into the top element's elements list. It counts as absent only when grandchildIndex is
    * also -1. The grandchild branch runs whenever grandchildIndex differs from -1 and passes this
    * value straight to get, so a grandchild address needs a real child index.
    */
   public final int childIndex;
   /**
    * A value of -1 ends the walk at the child level, or at the top element when childIndex is also
    * -1. Any other value descends one more level into the child's own elements list. No path goes
    * deeper than this.
    */
   public final int grandchildIndex;
   /**
    * Index into the pages list of the config returned by AppState.getConfig(). Every path resolves
    * it first, so an out-of-range value throws before any other index is looked at and before
    * anything is written.
    */
   public final int sectionIndex;
   /**
    * Index of an inner list within AppPage.pages. Only the non-altList branches read it, and each
    * helper copies it into a local inside that branch only.
    */
   public final int groupIndex;
   /**
    * Position of the top-level element: inside the chosen group's list when altList is false,
    * inside AppPage.elements when it is true. The same number can therefore address two different
    * elements depending on altList.
    */
   public final int itemIndex;

   /**
    * The parameters come in a different order from the field declarations: altList first, selector
    * last. Callers must match this signature, not the field list. Nothing is checked or resolved
    * here; the address is looked up against the current config on each invoke. An index that has
    * gone stale since construction therefore fails, or reaches a different element, only at call
    * time.
    */
   public CellPropertyWriter(boolean altList, int childIndex, int grandchildIndex, int sectionIndex, int groupIndex, int itemIndex, int selector) {
      // Plain assignments with no range checks. A selector, index or -1 marker that makes no sense
      // is only noticed when invoke walks the config.
      this.selector = selector;
      this.altList = altList;
      this.childIndex = childIndex;
      this.grandchildIndex = grandchildIndex;
      this.sectionIndex = sectionIndex;
      this.groupIndex = groupIndex;
      this.itemIndex = itemIndex;
   }

   /**
    * Selector 20. Copies the text into name with no trimming, length limit or empty check. An
    * empty string is stored as empty, and a null argument, which passes the String cast, is stored
    * as null.
    */
   private final Object setTextLabel(Object value) {
      // A non-String argument throws ClassCastException here, before the config is read, so a
      // wrongly typed call leaves every element unchanged. Every writer in this class starts with
      // the same cast.
      String input = (String) value;
      // The final fields are copied to locals once. The copies cannot drift from the fields; they
      // only keep the long navigation expressions below shorter.
      boolean altList = this.altList;
      int childIndex = this.childIndex;
      int grandchildIndex = this.grandchildIndex;
      int sectionIndex = this.sectionIndex;
      int itemIndex = this.itemIndex;
      // Group-based root: the element sits inside one of the AppPage's inner lists, so the walk
      // needs sectionIndex, groupIndex and itemIndex before any nested hop.
      if (!altList) {
         // Read only inside this branch. On the altList side the value is ignored, so any number
         // passed for it there has no effect.
         int groupIndex = this.groupIndex;
         // Depth 0 needs both nested indices at -1. If either is set, the write goes to a nested
         // element instead of this one.
         if (childIndex == -1 && grandchildIndex == -1) {
            Json jsonCodec = AppUtils.json;
            AppState state = AppState.INSTANCE;
            // Each hop casts because the containers are read as untyped lists: pages[sectionIndex]
            // to AppPage, its pages[groupIndex] to List, then [itemIndex] to ElementItem. With
            // sectionIndex=1, groupIndex=0, itemIndex=3 the target is index 3 of group 0 of page
            // 1. An index past a list's end throws IndexOutOfBoundsException under the List.get
            // contract, and nothing is written.
            ElementItem item = (ElementItem) ((List) ((AppPage) AppState.getConfig().pages.get(sectionIndex)).pages.get(groupIndex)).get(itemIndex);
            // The assignment changes the element in place inside the live config, so the new name
            // is visible through any other reference to this same ElementItem.
            item.name = input;
         } else if (grandchildIndex == -1) {
            // Depth 1: grandchildIndex is -1 and childIndex is not, so the write targets a direct
            // child of the top element.
            Json jsonCodec = AppUtils.json;
            AppState state = AppState.INSTANCE;
            // Same root walk as depth 0, followed by .elements.get(childIndex). With childIndex=2
            // the third child is renamed and the parent's own name stays as it was.
            ElementItem item = (ElementItem) ((ElementItem) ((List) ((AppPage) AppState.getConfig().pages.get(sectionIndex)).pages.get(groupIndex)).get(itemIndex)).elements.get(childIndex);
            item.name = input;
         } else {
            // Depth 2 is the final else. It is reached for any grandchildIndex other than -1,
            // whatever childIndex holds.
            Json jsonCodec = AppUtils.json;
            AppState state = AppState.INSTANCE;
            // Two hops below the top element: its elements[childIndex], then that child's
            // elements[grandchildIndex]. Each intermediate is cast to ElementItem, so an entry of
            // another type throws ClassCastException before the write.
            ElementItem item = (ElementItem) ((ElementItem) ((ElementItem) ((List) ((AppPage) AppState.getConfig().pages.get(sectionIndex)).pages.get(groupIndex)).get(itemIndex)).elements.get(childIndex)).elements
                  .get(grandchildIndex);
            item.name = input;
         }
      } else if (childIndex == -1 && grandchildIndex == -1) {
         // altList root, depth 0: both nested indices are -1 and the element comes straight from
         // AppPage.elements, skipping the group layer.
         Json jsonCodec = AppUtils.json;
         AppState state = AppState.INSTANCE;
         // Example: sectionIndex=0, itemIndex=5 renames entry 5 of page 0's elements list;
         // groupIndex is not consulted.
         ElementItem item = (ElementItem) ((AppPage) AppState.getConfig().pages.get(sectionIndex)).elements.get(itemIndex);
         item.name = input;
      } else if (grandchildIndex == -1) {
         // altList, depth 1: grandchildIndex is -1 but childIndex names a child of the top
         // element.
         Json jsonCodec = AppUtils.json;
         AppState state = AppState.INSTANCE;
         // Walk: pages[sectionIndex].elements[itemIndex].elements[childIndex]. With itemIndex=1
         // and childIndex=0, the first child of the second listed element is renamed.
         ElementItem item = (ElementItem) ((ElementItem) ((AppPage) AppState.getConfig().pages.get(sectionIndex)).elements.get(itemIndex)).elements.get(childIndex);
         item.name = input;
      } else {
         // altList, depth 2: taken whenever grandchildIndex is not -1, mirroring the group-based
         // side.
         Json jsonCodec = AppUtils.json;
         AppState state = AppState.INSTANCE;
         // Three list lookups below the page. Any of them out of range throws from get and leaves
         // the element untouched.
         ElementItem item = (ElementItem) ((ElementItem) ((ElementItem) ((AppPage) AppState.getConfig().pages.get(sectionIndex)).elements.get(itemIndex)).elements.get(childIndex)).elements.get(grandchildIndex);
         item.name = input;
      }
      // Returning Unit.INSTANCE lets this helper's result flow straight back as invoke's Object
      // result, which Kotlin callers receive as Unit.
      return Unit.INSTANCE;
   }

   /**
    * Selector 10. Resolves the element exactly as the name writer does, then writes radius from
    * the parsed text. A null parse result does not keep the old radius; it overwrites it with 12.
    */
   private final Object setIntegerOrDefault12(Object value) {
      String input = (String) value;
      boolean altList = this.altList;
      int childIndex = this.childIndex;
      int grandchildIndex = this.grandchildIndex;
      int sectionIndex = this.sectionIndex;
      int itemIndex = this.itemIndex;
      // Fallback for radius. If parseIntOrNull returns 8, radius becomes 8; if it returns null,
      // radius becomes 12. No range check follows, so a returned negative number is stored
      // unchanged.
      int defaultValue = 12;
      if (!altList) {
         int groupIndex = this.groupIndex;
         if (childIndex == -1 && grandchildIndex == -1) {
            Json jsonCodec = AppUtils.json;
            AppState state = AppState.INSTANCE;
            ElementItem item = (ElementItem) ((List) ((AppPage) AppState.getConfig().pages.get(sectionIndex)).pages.get(groupIndex)).get(itemIndex);
            // Parsing comes after the element lookup. A bad address therefore throws before the
            // text is examined, and bad text never hides an address failure.
            Integer parsed = Strings.parseIntOrNull(input);
            // The null check comes before intValue, so a null result never reaches unboxing. This
            // ternary shape repeats in every integer writer of the class.
            item.radius = parsed != null ? parsed.intValue() : defaultValue;
         } else if (grandchildIndex == -1) {
            Json jsonCodec = AppUtils.json;
            AppState state = AppState.INSTANCE;
            // Child-level radius: only the element at elements[childIndex] changes; the parent's
            // radius is left alone.
            ElementItem item = (ElementItem) ((ElementItem) ((List) ((AppPage) AppState.getConfig().pages.get(sectionIndex)).pages.get(groupIndex)).get(itemIndex)).elements.get(childIndex);
            Integer parsed = Strings.parseIntOrNull(input);
            // Example: a returned 16 gives the child a radius of 16, even when the parent still
            // holds 12.
            item.radius = parsed != null ? parsed.intValue() : defaultValue;
         } else {
            Json jsonCodec = AppUtils.json;
            AppState state = AppState.INSTANCE;
            ElementItem item = (ElementItem) ((ElementItem) ((ElementItem) ((List) ((AppPage) AppState.getConfig().pages.get(sectionIndex)).pages.get(groupIndex)).get(itemIndex)).elements.get(childIndex)).elements
                  .get(grandchildIndex);
            Integer parsed = Strings.parseIntOrNull(input);
            item.radius = parsed != null ? parsed.intValue() : defaultValue;
         }
      } else if (childIndex == -1 && grandchildIndex == -1) {
         Json jsonCodec = AppUtils.json;
         AppState state = AppState.INSTANCE;
         // altList top-level radius. With itemIndex=0 it is the first entry of the page's elements
         // list.
         ElementItem item = (ElementItem) ((AppPage) AppState.getConfig().pages.get(sectionIndex)).elements.get(itemIndex);
         Integer parsed = Strings.parseIntOrNull(input);
         item.radius = parsed != null ? parsed.intValue() : defaultValue;
      } else if (grandchildIndex == -1) {
         Json jsonCodec = AppUtils.json;
         AppState state = AppState.INSTANCE;
         ElementItem item = (ElementItem) ((ElementItem) ((AppPage) AppState.getConfig().pages.get(sectionIndex)).elements.get(itemIndex)).elements.get(childIndex);
         Integer parsed = Strings.parseIntOrNull(input);
         // altList child: a null parse resets this child's radius to 12, whatever it held before.
         item.radius = parsed != null ? parsed.intValue() : defaultValue;
      } else {
         Json jsonCodec = AppUtils.json;
         AppState state = AppState.INSTANCE;
         ElementItem item = (ElementItem) ((ElementItem) ((ElementItem) ((AppPage) AppState.getConfig().pages.get(sectionIndex)).elements.get(itemIndex)).elements.get(childIndex)).elements.get(grandchildIndex);
         Integer parsed = Strings.parseIntOrNull(input);
         item.radius = parsed != null ? parsed.intValue() : defaultValue;
      }
      return Unit.INSTANCE;
   }

   /**
    * Selector 11. Same lookup and parse pattern as the radius writer, but it targets margin with
    * fallback 20. The number 20 is also the titleSize fallback in invoke's case 2. The two are
    * separate literals, so changing one leaves the other as it is.
    */
   private final Object setIntegerOrDefault20(Object value) {
      String input = (String) value;
      boolean altList = this.altList;
      int childIndex = this.childIndex;
      int grandchildIndex = this.grandchildIndex;
      int sectionIndex = this.sectionIndex;
      int itemIndex = this.itemIndex;
      // A parsed 0 is stored as 0, since only a null result brings in 20. A margin of zero is
      // therefore kept, not replaced.
      int defaultValue = 20;
      if (!altList) {
         int groupIndex = this.groupIndex;
         if (childIndex == -1 && grandchildIndex == -1) {
            Json jsonCodec = AppUtils.json;
            AppState state = AppState.INSTANCE;
            ElementItem item = (ElementItem) ((List) ((AppPage) AppState.getConfig().pages.get(sectionIndex)).pages.get(groupIndex)).get(itemIndex);
            Integer parsed = Strings.parseIntOrNull(input);
            // Group-based top-level element. The stored value is either the parsed int or 20,
            // never the previous margin.
            item.margin = parsed != null ? parsed.intValue() : defaultValue;
         } else if (grandchildIndex == -1) {
            Json jsonCodec = AppUtils.json;
            AppState state = AppState.INSTANCE;
            ElementItem item = (ElementItem) ((ElementItem) ((List) ((AppPage) AppState.getConfig().pages.get(sectionIndex)).pages.get(groupIndex)).get(itemIndex)).elements.get(childIndex);
            Integer parsed = Strings.parseIntOrNull(input);
            item.margin = parsed != null ? parsed.intValue() : defaultValue;
         } else {
            Json jsonCodec = AppUtils.json;
            AppState state = AppState.INSTANCE;
            ElementItem item = (ElementItem) ((ElementItem) ((ElementItem) ((List) ((AppPage) AppState.getConfig().pages.get(sectionIndex)).pages.get(groupIndex)).get(itemIndex)).elements.get(childIndex)).elements
                  .get(grandchildIndex);
            // Grandchild level: parsing happens only after both nested lookups succeed.
            Integer parsed = Strings.parseIntOrNull(input);
            item.margin = parsed != null ? parsed.intValue() : defaultValue;
         }
      } else if (childIndex == -1 && grandchildIndex == -1) {
         Json jsonCodec = AppUtils.json;
         AppState state = AppState.INSTANCE;
         // altList variant of the same write; groupIndex plays no part.
         ElementItem item = (ElementItem) ((AppPage) AppState.getConfig().pages.get(sectionIndex)).elements.get(itemIndex);
         Integer parsed = Strings.parseIntOrNull(input);
         item.margin = parsed != null ? parsed.intValue() : defaultValue;
      } else if (grandchildIndex == -1) {
         Json jsonCodec = AppUtils.json;
         AppState state = AppState.INSTANCE;
         // altList child margin: example itemIndex=2, childIndex=1 updates the second child of the
         // third listed element.
         ElementItem item = (ElementItem) ((ElementItem) ((AppPage) AppState.getConfig().pages.get(sectionIndex)).elements.get(itemIndex)).elements.get(childIndex);
         Integer parsed = Strings.parseIntOrNull(input);
         item.margin = parsed != null ? parsed.intValue() : defaultValue;
      } else {
         Json jsonCodec = AppUtils.json;
         AppState state = AppState.INSTANCE;
         ElementItem item = (ElementItem) ((ElementItem) ((ElementItem) ((AppPage) AppState.getConfig().pages.get(sectionIndex)).elements.get(itemIndex)).elements.get(childIndex)).elements.get(grandchildIndex);
         Integer parsed = Strings.parseIntOrNull(input);
         item.margin = parsed != null ? parsed.intValue() : defaultValue;
      }
      return Unit.INSTANCE;
   }

   /**
    * Selector 12. Writes marginLine from the parsed text, with fallback 10 whenever parseIntOrNull
    * gives null.
    */
   private final Object setIntegerOrDefault10(Object value) {
      String input = (String) value;
      boolean altList = this.altList;
      int childIndex = this.childIndex;
      int grandchildIndex = this.grandchildIndex;
      int sectionIndex = this.sectionIndex;
      int itemIndex = this.itemIndex;
      // Example: a returned -4 is stored as -4, because no lower bound is enforced; null stores
      // 10.
      int defaultValue = 10;
      if (!altList) {
         int groupIndex = this.groupIndex;
         if (childIndex == -1 && grandchildIndex == -1) {
            Json jsonCodec = AppUtils.json;
            AppState state = AppState.INSTANCE;
            ElementItem item = (ElementItem) ((List) ((AppPage) AppState.getConfig().pages.get(sectionIndex)).pages.get(groupIndex)).get(itemIndex);
            Integer parsed = Strings.parseIntOrNull(input);
            // Only marginLine changes here. margin, written by selector 11, is a separate field
            // and stays as it was.
            item.marginLine = parsed != null ? parsed.intValue() : defaultValue;
         } else if (grandchildIndex == -1) {
            Json jsonCodec = AppUtils.json;
            AppState state = AppState.INSTANCE;
            ElementItem item = (ElementItem) ((ElementItem) ((List) ((AppPage) AppState.getConfig().pages.get(sectionIndex)).pages.get(groupIndex)).get(itemIndex)).elements.get(childIndex);
            Integer parsed = Strings.parseIntOrNull(input);
            // Child-level marginLine; the parent keeps its own value.
            item.marginLine = parsed != null ? parsed.intValue() : defaultValue;
         } else {
            Json jsonCodec = AppUtils.json;
            AppState state = AppState.INSTANCE;
            ElementItem item = (ElementItem) ((ElementItem) ((ElementItem) ((List) ((AppPage) AppState.getConfig().pages.get(sectionIndex)).pages.get(groupIndex)).get(itemIndex)).elements.get(childIndex)).elements
                  .get(grandchildIndex);
            Integer parsed = Strings.parseIntOrNull(input);
            item.marginLine = parsed != null ? parsed.intValue() : defaultValue;
         }
      } else if (childIndex == -1 && grandchildIndex == -1) {
         Json jsonCodec = AppUtils.json;
         AppState state = AppState.INSTANCE;
         ElementItem item = (ElementItem) ((AppPage) AppState.getConfig().pages.get(sectionIndex)).elements.get(itemIndex);
         Integer parsed = Strings.parseIntOrNull(input);
         item.marginLine = parsed != null ? parsed.intValue() : defaultValue;
      } else if (grandchildIndex == -1) {
         Json jsonCodec = AppUtils.json;
         AppState state = AppState.INSTANCE;
         ElementItem item = (ElementItem) ((ElementItem) ((AppPage) AppState.getConfig().pages.get(sectionIndex)).elements.get(itemIndex)).elements.get(childIndex);
         Integer parsed = Strings.parseIntOrNull(input);
         // altList child: a returned 6 stores 6 on elements[itemIndex].elements[childIndex].
         item.marginLine = parsed != null ? parsed.intValue() : defaultValue;
      } else {
         Json jsonCodec = AppUtils.json;
         AppState state = AppState.INSTANCE;
         ElementItem item = (ElementItem) ((ElementItem) ((ElementItem) ((AppPage) AppState.getConfig().pages.get(sectionIndex)).elements.get(itemIndex)).elements.get(childIndex)).elements.get(grandchildIndex);
         Integer parsed = Strings.parseIntOrNull(input);
         item.marginLine = parsed != null ? parsed.intValue() : defaultValue;
      }
      return Unit.INSTANCE;
   }

   /**
    * Selector 13. Writes columns, with fallback 1 when parsing yields null, so a rejected entry
    * leaves one column rather than zero.
    */
   private final Object setIntegerOrDefault1(Object value) {
      String input = (String) value;
      boolean altList = this.altList;
      int childIndex = this.childIndex;
      int grandchildIndex = this.grandchildIndex;
      int sectionIndex = this.sectionIndex;
      int itemIndex = this.itemIndex;
      // Example: a returned 3 stores 3. A returned 0 stores 0, since only null triggers the
      // fallback and no minimum is applied.
      int defaultValue = 1;
      if (!altList) {
         int groupIndex = this.groupIndex;
         if (childIndex == -1 && grandchildIndex == -1) {
            Json jsonCodec = AppUtils.json;
            AppState state = AppState.INSTANCE;
            ElementItem item = (ElementItem) ((List) ((AppPage) AppState.getConfig().pages.get(sectionIndex)).pages.get(groupIndex)).get(itemIndex);
            Integer parsed = Strings.parseIntOrNull(input);
            item.columns = parsed != null ? parsed.intValue() : defaultValue;
         } else if (grandchildIndex == -1) {
            Json jsonCodec = AppUtils.json;
            AppState state = AppState.INSTANCE;
            ElementItem item = (ElementItem) ((ElementItem) ((List) ((AppPage) AppState.getConfig().pages.get(sectionIndex)).pages.get(groupIndex)).get(itemIndex)).elements.get(childIndex);
            Integer parsed = Strings.parseIntOrNull(input);
            // Child columns: the parsed value goes only to the child at childIndex.
            item.columns = parsed != null ? parsed.intValue() : defaultValue;
         } else {
            Json jsonCodec = AppUtils.json;
            AppState state = AppState.INSTANCE;
            ElementItem item = (ElementItem) ((ElementItem) ((ElementItem) ((List) ((AppPage) AppState.getConfig().pages.get(sectionIndex)).pages.get(groupIndex)).get(itemIndex)).elements.get(childIndex)).elements
                  .get(grandchildIndex);
            Integer parsed = Strings.parseIntOrNull(input);
            item.columns = parsed != null ? parsed.intValue() : defaultValue;
         }
      } else if (childIndex == -1 && grandchildIndex == -1) {
         Json jsonCodec = AppUtils.json;
         AppState state = AppState.INSTANCE;
         ElementItem item = (ElementItem) ((AppPage) AppState.getConfig().pages.get(sectionIndex)).elements.get(itemIndex);
         Integer parsed = Strings.parseIntOrNull(input);
         item.columns = parsed != null ? parsed.intValue() : defaultValue;
      } else if (grandchildIndex == -1) {
         Json jsonCodec = AppUtils.json;
         AppState state = AppState.INSTANCE;
         ElementItem item = (ElementItem) ((ElementItem) ((AppPage) AppState.getConfig().pages.get(sectionIndex)).elements.get(itemIndex)).elements.get(childIndex);
         Integer parsed = Strings.parseIntOrNull(input);
         // altList child: a null parse gives this child 1 column.
         item.columns = parsed != null ? parsed.intValue() : defaultValue;
      } else {
         Json jsonCodec = AppUtils.json;
         AppState state = AppState.INSTANCE;
         ElementItem item = (ElementItem) ((ElementItem) ((ElementItem) ((AppPage) AppState.getConfig().pages.get(sectionIndex)).elements.get(itemIndex)).elements.get(childIndex)).elements.get(grandchildIndex);
         Integer parsed = Strings.parseIntOrNull(input);
         item.columns = parsed != null ? parsed.intValue() : defaultValue;
      }
      return Unit.INSTANCE;
   }

   /**
    * Selector 15. Writes max with fallback 100. No comparison with progress (selector 17) or len
    * is made, so after separate edits max may end up below progress.
    */
   private final Object setIntegerOrDefault100(Object value) {
      String input = (String) value;
      boolean altList = this.altList;
      int childIndex = this.childIndex;
      int grandchildIndex = this.grandchildIndex;
      int sectionIndex = this.sectionIndex;
      int itemIndex = this.itemIndex;
      // Example: a returned 250 stores 250; null stores 100.
      int defaultValue = 100;
      if (!altList) {
         int groupIndex = this.groupIndex;
         if (childIndex == -1 && grandchildIndex == -1) {
            Json jsonCodec = AppUtils.json;
            AppState state = AppState.INSTANCE;
            ElementItem item = (ElementItem) ((List) ((AppPage) AppState.getConfig().pages.get(sectionIndex)).pages.get(groupIndex)).get(itemIndex);
            Integer parsed = Strings.parseIntOrNull(input);
            item.max = parsed != null ? parsed.intValue() : defaultValue;
         } else if (grandchildIndex == -1) {
            Json jsonCodec = AppUtils.json;
            AppState state = AppState.INSTANCE;
            ElementItem item = (ElementItem) ((ElementItem) ((List) ((AppPage) AppState.getConfig().pages.get(sectionIndex)).pages.get(groupIndex)).get(itemIndex)).elements.get(childIndex);
            Integer parsed = Strings.parseIntOrNull(input);
            // Child-level max; a returned 50 sets it to 50 while the parent keeps its own max.
            item.max = parsed != null ? parsed.intValue() : defaultValue;
         } else {
            Json jsonCodec = AppUtils.json;
            AppState state = AppState.INSTANCE;
            ElementItem item = (ElementItem) ((ElementItem) ((ElementItem) ((List) ((AppPage) AppState.getConfig().pages.get(sectionIndex)).pages.get(groupIndex)).get(itemIndex)).elements.get(childIndex)).elements
                  .get(grandchildIndex);
            Integer parsed = Strings.parseIntOrNull(input);
            item.max = parsed != null ? parsed.intValue() : defaultValue;
         }
      } else if (childIndex == -1 && grandchildIndex == -1) {
         Json jsonCodec = AppUtils.json;
         AppState state = AppState.INSTANCE;
         ElementItem item = (ElementItem) ((AppPage) AppState.getConfig().pages.get(sectionIndex)).elements.get(itemIndex);
         Integer parsed = Strings.parseIntOrNull(input);
         item.max = parsed != null ? parsed.intValue() : defaultValue;
      } else if (grandchildIndex == -1) {
         Json jsonCodec = AppUtils.json;
         AppState state = AppState.INSTANCE;
         ElementItem item = (ElementItem) ((ElementItem) ((AppPage) AppState.getConfig().pages.get(sectionIndex)).elements.get(itemIndex)).elements.get(childIndex);
         Integer parsed = Strings.parseIntOrNull(input);
         // altList child max, same fallback of 100 on a null parse.
         item.max = parsed != null ? parsed.intValue() : defaultValue;
      } else {
         Json jsonCodec = AppUtils.json;
         AppState state = AppState.INSTANCE;
         ElementItem item = (ElementItem) ((ElementItem) ((ElementItem) ((AppPage) AppState.getConfig().pages.get(sectionIndex)).elements.get(itemIndex)).elements.get(childIndex)).elements.get(grandchildIndex);
         Integer parsed = Strings.parseIntOrNull(input);
         item.max = parsed != null ? parsed.intValue() : defaultValue;
      }
      return Unit.INSTANCE;
   }

   /**
    * Selector 16. Writes len with fallback 5000 on a null parse.
    */
   private final Object setIntegerOrDefault5000(Object value) {
      String input = (String) value;
      boolean altList = this.altList;
      int childIndex = this.childIndex;
      int grandchildIndex = this.grandchildIndex;
      int sectionIndex = this.sectionIndex;
      int itemIndex = this.itemIndex;
      // Example: a returned 140 stores 140; null stores 5000. The value is whatever int
      // parseIntOrNull produced, with no cap applied here.
      int defaultValue = 5000;
      if (!altList) {
         int groupIndex = this.groupIndex;
         if (childIndex == -1 && grandchildIndex == -1) {
            Json jsonCodec = AppUtils.json;
            AppState state = AppState.INSTANCE;
            ElementItem item = (ElementItem) ((List) ((AppPage) AppState.getConfig().pages.get(sectionIndex)).pages.get(groupIndex)).get(itemIndex);
            Integer parsed = Strings.parseIntOrNull(input);
            item.len = parsed != null ? parsed.intValue() : defaultValue;
         } else if (grandchildIndex == -1) {
            Json jsonCodec = AppUtils.json;
            AppState state = AppState.INSTANCE;
            ElementItem item = (ElementItem) ((ElementItem) ((List) ((AppPage) AppState.getConfig().pages.get(sectionIndex)).pages.get(groupIndex)).get(itemIndex)).elements.get(childIndex);
            Integer parsed = Strings.parseIntOrNull(input);
            // Child len: a null parse sets this child's len to 5000, not to the parent's value.
            item.len = parsed != null ? parsed.intValue() : defaultValue;
         } else {
            Json jsonCodec = AppUtils.json;
            AppState state = AppState.INSTANCE;
            ElementItem item = (ElementItem) ((ElementItem) ((ElementItem) ((List) ((AppPage) AppState.getConfig().pages.get(sectionIndex)).pages.get(groupIndex)).get(itemIndex)).elements.get(childIndex)).elements
                  .get(grandchildIndex);
            Integer parsed = Strings.parseIntOrNull(input);
            item.len = parsed != null ? parsed.intValue() : defaultValue;
         }
      } else if (childIndex == -1 && grandchildIndex == -1) {
         Json jsonCodec = AppUtils.json;
         AppState state = AppState.INSTANCE;
         ElementItem item = (ElementItem) ((AppPage) AppState.getConfig().pages.get(sectionIndex)).elements.get(itemIndex);
         Integer parsed = Strings.parseIntOrNull(input);
         item.len = parsed != null ? parsed.intValue() : defaultValue;
      } else if (grandchildIndex == -1) {
         Json jsonCodec = AppUtils.json;
         AppState state = AppState.INSTANCE;
         ElementItem item = (ElementItem) ((ElementItem) ((AppPage) AppState.getConfig().pages.get(sectionIndex)).elements.get(itemIndex)).elements.get(childIndex);
         Integer parsed = Strings.parseIntOrNull(input);
         // altList child len, walked through
         // pages[sectionIndex].elements[itemIndex].elements[childIndex].
         item.len = parsed != null ? parsed.intValue() : defaultValue;
      } else {
         Json jsonCodec = AppUtils.json;
         AppState state = AppState.INSTANCE;
         ElementItem item = (ElementItem) ((ElementItem) ((ElementItem) ((AppPage) AppState.getConfig().pages.get(sectionIndex)).elements.get(itemIndex)).elements.get(childIndex)).elements.get(grandchildIndex);
         Integer parsed = Strings.parseIntOrNull(input);
         item.len = parsed != null ? parsed.intValue() : defaultValue;
      }
      return Unit.INSTANCE;
   }

   /**
    * Selector 17. Writes progress with fallback 0, so a null parse zeroes it instead of keeping
    * the prior value.
    */
   private final Object setIntegerOrDefault0(Object value) {
      String input = (String) value;
      boolean altList = this.altList;
      int childIndex = this.childIndex;
      int grandchildIndex = this.grandchildIndex;
      int sectionIndex = this.sectionIndex;
      int itemIndex = this.itemIndex;
      // Example: a returned 40 stores 40; null stores 0. That equals the int default, so
      // afterwards the fallback cannot be told apart from an explicit 0.
      int defaultValue = 0;
      if (!altList) {
         int groupIndex = this.groupIndex;
         if (childIndex == -1 && grandchildIndex == -1) {
            Json jsonCodec = AppUtils.json;
            AppState state = AppState.INSTANCE;
            ElementItem item = (ElementItem) ((List) ((AppPage) AppState.getConfig().pages.get(sectionIndex)).pages.get(groupIndex)).get(itemIndex);
            Integer parsed = Strings.parseIntOrNull(input);
            item.progress = parsed != null ? parsed.intValue() : defaultValue;
         } else if (grandchildIndex == -1) {
            Json jsonCodec = AppUtils.json;
            AppState state = AppState.INSTANCE;
            ElementItem item = (ElementItem) ((ElementItem) ((List) ((AppPage) AppState.getConfig().pages.get(sectionIndex)).pages.get(groupIndex)).get(itemIndex)).elements.get(childIndex);
            Integer parsed = Strings.parseIntOrNull(input);
            // Child progress; a returned 75 stores 75 on the child only.
            item.progress = parsed != null ? parsed.intValue() : defaultValue;
         } else {
            Json jsonCodec = AppUtils.json;
            AppState state = AppState.INSTANCE;
            ElementItem item = (ElementItem) ((ElementItem) ((ElementItem) ((List) ((AppPage) AppState.getConfig().pages.get(sectionIndex)).pages.get(groupIndex)).get(itemIndex)).elements.get(childIndex)).elements
                  .get(grandchildIndex);
            Integer parsed = Strings.parseIntOrNull(input);
            item.progress = parsed != null ? parsed.intValue() : defaultValue;
         }
      } else if (childIndex == -1 && grandchildIndex == -1) {
         Json jsonCodec = AppUtils.json;
         AppState state = AppState.INSTANCE;
         ElementItem item = (ElementItem) ((AppPage) AppState.getConfig().pages.get(sectionIndex)).elements.get(itemIndex);
         Integer parsed = Strings.parseIntOrNull(input);
         item.progress = parsed != null ? parsed.intValue() : defaultValue;
      } else if (grandchildIndex == -1) {
         Json jsonCodec = AppUtils.json;
         AppState state = AppState.INSTANCE;
         ElementItem item = (ElementItem) ((ElementItem) ((AppPage) AppState.getConfig().pages.get(sectionIndex)).elements.get(itemIndex)).elements.get(childIndex);
         Integer parsed = Strings.parseIntOrNull(input);
         // altList child progress, same zero fallback on a null parse.
         item.progress = parsed != null ? parsed.intValue() : defaultValue;
      } else {
         Json jsonCodec = AppUtils.json;
         AppState state = AppState.INSTANCE;
         ElementItem item = (ElementItem) ((ElementItem) ((ElementItem) ((AppPage) AppState.getConfig().pages.get(sectionIndex)).elements.get(itemIndex)).elements.get(childIndex)).elements.get(grandchildIndex);
         Integer parsed = Strings.parseIntOrNull(input);
         item.progress = parsed != null ? parsed.intValue() : defaultValue;
      }
      return Unit.INSTANCE;
   }

   /**
    * Selector 18. Converts with Boolean.parseBoolean and writes indeterminate. That method yields
    * true only for "true" in any letter case; "1", "yes", an empty string and null all yield
    * false. The conversion never throws, and any other text clears the flag.
    */
   private final Object setBooleanFlagOne(Object value) {
      String input = (String) value;
      boolean altList = this.altList;
      int childIndex = this.childIndex;
      int grandchildIndex = this.grandchildIndex;
      int sectionIndex = this.sectionIndex;
      int itemIndex = this.itemIndex;
      if (!altList) {
         int groupIndex = this.groupIndex;
         // Group-based, depth 0. The boolean is computed and assigned in the same expression that
         // resolves the element, with no ElementItem local.
         if (childIndex == -1 && grandchildIndex == -1) {
            Json jsonCodec = AppUtils.json;
            AppState state = AppState.INSTANCE;
            ((ElementItem) ((List) ((AppPage) AppState.getConfig().pages.get(sectionIndex)).pages.get(groupIndex)).get(itemIndex)).indeterminate = Boolean.parseBoolean(input);
         } else if (grandchildIndex == -1) {
            // Child level: input "True" sets indeterminate on elements[childIndex] only.
            Json jsonCodec = AppUtils.json;
            AppState state = AppState.INSTANCE;
            ((ElementItem) ((ElementItem) ((List) ((AppPage) AppState.getConfig().pages.get(sectionIndex)).pages.get(groupIndex)).get(itemIndex)).elements.get(childIndex)).indeterminate = Boolean.parseBoolean(input);
         } else {
            // Grandchild level: input "false" clears indeterminate on the grandchild.
            Json jsonCodec = AppUtils.json;
            AppState state = AppState.INSTANCE;
            ((ElementItem) ((ElementItem) ((ElementItem) ((List) ((AppPage) AppState.getConfig().pages.get(sectionIndex)).pages.get(groupIndex)).get(itemIndex)).elements.get(childIndex)).elements.get(grandchildIndex)).indeterminate = Boolean.parseBoolean(input);
         }
      } else if (childIndex == -1 && grandchildIndex == -1) {
         // altList, depth 0: example input "TRUE" sets indeterminate to true on
         // pages[sectionIndex].elements[itemIndex].
         Json jsonCodec = AppUtils.json;
         AppState state = AppState.INSTANCE;
         ((ElementItem) ((AppPage) AppState.getConfig().pages.get(sectionIndex)).elements.get(itemIndex)).indeterminate = Boolean.parseBoolean(input);
      } else if (grandchildIndex == -1) {
         // altList child: input "on" is not "true", so it stores false.
         Json jsonCodec = AppUtils.json;
         AppState state = AppState.INSTANCE;
         ((ElementItem) ((ElementItem) ((AppPage) AppState.getConfig().pages.get(sectionIndex)).elements.get(itemIndex)).elements.get(childIndex)).indeterminate = Boolean.parseBoolean(input);
      } else {
         // altList, depth 2: reached when grandchildIndex is set; inputs "false" and "no" both
         // store false.
         Json jsonCodec = AppUtils.json;
         AppState state = AppState.INSTANCE;
         ((ElementItem) ((ElementItem) ((ElementItem) ((AppPage) AppState.getConfig().pages.get(sectionIndex)).elements.get(itemIndex)).elements.get(childIndex)).elements.get(grandchildIndex)).indeterminate = Boolean.parseBoolean(input);
      }
      return Unit.INSTANCE;
   }

   /**
    * Selector 19. Decodes the text as a JSON array of Command through AppUtils.json and hands the
    * list to setOnClick. Decoding runs after the lookup but before the setter call. Malformed JSON
    * therefore throws out of invoke, and setOnClick is never reached for that call.
    */
   private final Object setGroupListA(Object value) {
      String input = (String) value;
      boolean altList = this.altList;
      int childIndex = this.childIndex;
      int grandchildIndex = this.grandchildIndex;
      int sectionIndex = this.sectionIndex;
      int itemIndex = this.itemIndex;
      if (!altList) {
         int groupIndex = this.groupIndex;
         if (childIndex == -1 && grandchildIndex == -1) {
            Json jsonCodec = AppUtils.json;
            AppState state = AppState.INSTANCE;
            // The element is fixed before decoding, so a bad address fails first even if the JSON
            // is also bad.
            ElementItem item = (ElementItem) ((List) ((AppPage) AppState.getConfig().pages.get(sectionIndex)).pages.get(groupIndex)).get(itemIndex);
            // decoder holds the same AppUtils.json instance as jsonCodec; that Json object's
            // configuration decides which inputs decode.
            Json decoder = AppUtils.json;
            // Example: "[]" decodes to an empty list, which is passed on like any other list. A
            // fresh ArrayListSerializer wrapping Command's generated serializer is built on each
            // call.
            item.setOnClick((List) decoder.decodeFromString(new ArrayListSerializer(Command.Companion.serializer()), input));
         } else if (grandchildIndex == -1) {
            Json jsonCodec = AppUtils.json;
            AppState state = AppState.INSTANCE;
            ElementItem item = (ElementItem) ((ElementItem) ((List) ((AppPage) AppState.getConfig().pages.get(sectionIndex)).pages.get(groupIndex)).get(itemIndex)).elements.get(childIndex);
            Json decoder = AppUtils.json;
            // Child-level click list: the decoded commands are given to the child at childIndex
            // only.
            item.setOnClick((List) decoder.decodeFromString(new ArrayListSerializer(Command.Companion.serializer()), input));
         } else {
            Json jsonCodec = AppUtils.json;
            AppState state = AppState.INSTANCE;
            ElementItem item = (ElementItem) ((ElementItem) ((ElementItem) ((List) ((AppPage) AppState.getConfig().pages.get(sectionIndex)).pages.get(groupIndex)).get(itemIndex)).elements.get(childIndex)).elements
                  .get(grandchildIndex);
            Json decoder = AppUtils.json;
            // Grandchild level; a decode exception here leaves the grandchild's setter uncalled.
            item.setOnClick((List) decoder.decodeFromString(new ArrayListSerializer(Command.Companion.serializer()), input));
         }
      } else if (childIndex == -1 && grandchildIndex == -1) {
         Json jsonCodec = AppUtils.json;
         AppState state = AppState.INSTANCE;
         // altList top element: the decoded commands go to
         // pages[sectionIndex].elements[itemIndex].
         ElementItem item = (ElementItem) ((AppPage) AppState.getConfig().pages.get(sectionIndex)).elements.get(itemIndex);
         Json decoder = AppUtils.json;
         item.setOnClick((List) decoder.decodeFromString(new ArrayListSerializer(Command.Companion.serializer()), input));
      } else if (grandchildIndex == -1) {
         Json jsonCodec = AppUtils.json;
         AppState state = AppState.INSTANCE;
         ElementItem item = (ElementItem) ((ElementItem) ((AppPage) AppState.getConfig().pages.get(sectionIndex)).elements.get(itemIndex)).elements.get(childIndex);
         Json decoder = AppUtils.json;
         // altList child: same decoding, target one level down.
         item.setOnClick((List) decoder.decodeFromString(new ArrayListSerializer(Command.Companion.serializer()), input));
      } else {
         Json jsonCodec = AppUtils.json;
         AppState state = AppState.INSTANCE;
         ElementItem item = (ElementItem) ((ElementItem) ((ElementItem) ((AppPage) AppState.getConfig().pages.get(sectionIndex)).elements.get(itemIndex)).elements.get(childIndex)).elements.get(grandchildIndex);
         Json decoder = AppUtils.json;
         // altList grandchild: setOnClick runs only after both nested lookups and the decode
         // succeed.
         item.setOnClick((List) decoder.decodeFromString(new ArrayListSerializer(Command.Companion.serializer()), input));
      }
      return Unit.INSTANCE;
   }

   /**
    * Selector 21. Same JSON-array-of-Command decoding as selector 19, but the result goes to
    * setOnLongClick.
    */
   private final Object setGroupListB(Object value) {
      String input = (String) value;
      boolean altList = this.altList;
      int childIndex = this.childIndex;
      int grandchildIndex = this.grandchildIndex;
      int sectionIndex = this.sectionIndex;
      int itemIndex = this.itemIndex;
      if (!altList) {
         int groupIndex = this.groupIndex;
         if (childIndex == -1 && grandchildIndex == -1) {
            Json jsonCodec = AppUtils.json;
            AppState state = AppState.INSTANCE;
            ElementItem item = (ElementItem) ((List) ((AppPage) AppState.getConfig().pages.get(sectionIndex)).pages.get(groupIndex)).get(itemIndex);
            // Group-based top level: a decode failure throws before setOnLongClick is called.
            Json decoder = AppUtils.json;
            item.setOnLongClick((List) decoder.decodeFromString(new ArrayListSerializer(Command.Companion.serializer()), input));
         } else if (grandchildIndex == -1) {
            Json jsonCodec = AppUtils.json;
            AppState state = AppState.INSTANCE;
            ElementItem item = (ElementItem) ((ElementItem) ((List) ((AppPage) AppState.getConfig().pages.get(sectionIndex)).pages.get(groupIndex)).get(itemIndex)).elements.get(childIndex);
            Json decoder = AppUtils.json;
            // Child level: "[]" passes an empty command list to the child's setOnLongClick.
            item.setOnLongClick((List) decoder.decodeFromString(new ArrayListSerializer(Command.Companion.serializer()), input));
         } else {
            Json jsonCodec = AppUtils.json;
            AppState state = AppState.INSTANCE;
            ElementItem item = (ElementItem) ((ElementItem) ((ElementItem) ((List) ((AppPage) AppState.getConfig().pages.get(sectionIndex)).pages.get(groupIndex)).get(itemIndex)).elements.get(childIndex)).elements
                  .get(grandchildIndex);
            Json decoder = AppUtils.json;
            item.setOnLongClick((List) decoder.decodeFromString(new ArrayListSerializer(Command.Companion.serializer()), input));
         }
      } else if (childIndex == -1 && grandchildIndex == -1) {
         Json jsonCodec = AppUtils.json;
         AppState state = AppState.INSTANCE;
         ElementItem item = (ElementItem) ((AppPage) AppState.getConfig().pages.get(sectionIndex)).elements.get(itemIndex);
         Json decoder = AppUtils.json;
         // altList top element; the address part is identical to the onClick writer's.
         item.setOnLongClick((List) decoder.decodeFromString(new ArrayListSerializer(Command.Companion.serializer()), input));
      } else if (grandchildIndex == -1) {
         Json jsonCodec = AppUtils.json;
         AppState state = AppState.INSTANCE;
         ElementItem item = (ElementItem) ((ElementItem) ((AppPage) AppState.getConfig().pages.get(sectionIndex)).elements.get(itemIndex)).elements.get(childIndex);
         Json decoder = AppUtils.json;
         item.setOnLongClick((List) decoder.decodeFromString(new ArrayListSerializer(Command.Companion.serializer()), input));
      } else {
         Json jsonCodec = AppUtils.json;
         AppState state = AppState.INSTANCE;
         ElementItem item = (ElementItem) ((ElementItem) ((ElementItem) ((AppPage) AppState.getConfig().pages.get(sectionIndex)).elements.get(itemIndex)).elements.get(childIndex)).elements.get(grandchildIndex);
         Json decoder = AppUtils.json;
         // altList grandchild: the decoded list reaches the deepest addressed element.
         item.setOnLongClick((List) decoder.decodeFromString(new ArrayListSerializer(Command.Companion.serializer()), input));
      }
      return Unit.INSTANCE;
   }

   /**
    * Selector 22. Decodes the text as a JSON array of strings and passes it to setHideByName.
    * Example: ["a","b"] gives a two-entry list. The text a,b, without brackets or quotes, is not a
    * JSON array and makes decodeFromString throw.
    */
   private final Object setStringListC(Object value) {
      String input = (String) value;
      boolean altList = this.altList;
      int childIndex = this.childIndex;
      int grandchildIndex = this.grandchildIndex;
      int sectionIndex = this.sectionIndex;
      int itemIndex = this.itemIndex;
      if (!altList) {
         int groupIndex = this.groupIndex;
         if (childIndex == -1 && grandchildIndex == -1) {
            Json jsonCodec = AppUtils.json;
            AppState state = AppState.INSTANCE;
            ElementItem item = (ElementItem) ((List) ((AppPage) AppState.getConfig().pages.get(sectionIndex)).pages.get(groupIndex)).get(itemIndex);
            Json decoder = AppUtils.json;
            // StringSerializer.INSTANCE is the element serializer, so each array entry must decode
            // as a string.
            item.setHideByName((List) decoder.decodeFromString(new ArrayListSerializer(StringSerializer.INSTANCE), input));
         } else if (grandchildIndex == -1) {
            Json jsonCodec = AppUtils.json;
            AppState state = AppState.INSTANCE;
            ElementItem item = (ElementItem) ((ElementItem) ((List) ((AppPage) AppState.getConfig().pages.get(sectionIndex)).pages.get(groupIndex)).get(itemIndex)).elements.get(childIndex);
            Json decoder = AppUtils.json;
            // Child level: the child receives the decoded names through its own setter call.
            item.setHideByName((List) decoder.decodeFromString(new ArrayListSerializer(StringSerializer.INSTANCE), input));
         } else {
            Json jsonCodec = AppUtils.json;
            AppState state = AppState.INSTANCE;
            ElementItem item = (ElementItem) ((ElementItem) ((ElementItem) ((List) ((AppPage) AppState.getConfig().pages.get(sectionIndex)).pages.get(groupIndex)).get(itemIndex)).elements.get(childIndex)).elements
                  .get(grandchildIndex);
            Json decoder = AppUtils.json;
            item.setHideByName((List) decoder.decodeFromString(new ArrayListSerializer(StringSerializer.INSTANCE), input));
         }
      } else if (childIndex == -1 && grandchildIndex == -1) {
         Json jsonCodec = AppUtils.json;
         AppState state = AppState.INSTANCE;
         ElementItem item = (ElementItem) ((AppPage) AppState.getConfig().pages.get(sectionIndex)).elements.get(itemIndex);
         Json decoder = AppUtils.json;
         item.setHideByName((List) decoder.decodeFromString(new ArrayListSerializer(StringSerializer.INSTANCE), input));
      } else if (grandchildIndex == -1) {
         Json jsonCodec = AppUtils.json;
         AppState state = AppState.INSTANCE;
         ElementItem item = (ElementItem) ((ElementItem) ((AppPage) AppState.getConfig().pages.get(sectionIndex)).elements.get(itemIndex)).elements.get(childIndex);
         Json decoder = AppUtils.json;
         // altList child; a decode failure leaves this child's setHideByName uncalled.
         item.setHideByName((List) decoder.decodeFromString(new ArrayListSerializer(StringSerializer.INSTANCE), input));
      } else {
         Json jsonCodec = AppUtils.json;
         AppState state = AppState.INSTANCE;
         ElementItem item = (ElementItem) ((ElementItem) ((ElementItem) ((AppPage) AppState.getConfig().pages.get(sectionIndex)).elements.get(itemIndex)).elements.get(childIndex)).elements.get(grandchildIndex);
         Json decoder = AppUtils.json;
         item.setHideByName((List) decoder.decodeFromString(new ArrayListSerializer(StringSerializer.INSTANCE), input));
      }
      return Unit.INSTANCE;
   }

   /**
    * Selector 23. Same string-array decoding as selector 22, with the list passed to setHideByID.
    */
   private final Object setStringListD(Object value) {
      String input = (String) value;
      boolean altList = this.altList;
      int childIndex = this.childIndex;
      int grandchildIndex = this.grandchildIndex;
      int sectionIndex = this.sectionIndex;
      int itemIndex = this.itemIndex;
      if (!altList) {
         int groupIndex = this.groupIndex;
         if (childIndex == -1 && grandchildIndex == -1) {
            Json jsonCodec = AppUtils.json;
            AppState state = AppState.INSTANCE;
            ElementItem item = (ElementItem) ((List) ((AppPage) AppState.getConfig().pages.get(sectionIndex)).pages.get(groupIndex)).get(itemIndex);
            Json decoder = AppUtils.json;
            // Example: [] passes an empty list to setHideByID.
            item.setHideByID((List) decoder.decodeFromString(new ArrayListSerializer(StringSerializer.INSTANCE), input));
         } else if (grandchildIndex == -1) {
            Json jsonCodec = AppUtils.json;
            AppState state = AppState.INSTANCE;
            ElementItem item = (ElementItem) ((ElementItem) ((List) ((AppPage) AppState.getConfig().pages.get(sectionIndex)).pages.get(groupIndex)).get(itemIndex)).elements.get(childIndex);
            Json decoder = AppUtils.json;
            // Child level: ["x"] passes a one-entry list to the child.
            item.setHideByID((List) decoder.decodeFromString(new ArrayListSerializer(StringSerializer.INSTANCE), input));
         } else {
            Json jsonCodec = AppUtils.json;
            AppState state = AppState.INSTANCE;
            ElementItem item = (ElementItem) ((ElementItem) ((ElementItem) ((List) ((AppPage) AppState.getConfig().pages.get(sectionIndex)).pages.get(groupIndex)).get(itemIndex)).elements.get(childIndex)).elements
                  .get(grandchildIndex);
            Json decoder = AppUtils.json;
            item.setHideByID((List) decoder.decodeFromString(new ArrayListSerializer(StringSerializer.INSTANCE), input));
         }
      } else if (childIndex == -1 && grandchildIndex == -1) {
         Json jsonCodec = AppUtils.json;
         AppState state = AppState.INSTANCE;
         ElementItem item = (ElementItem) ((AppPage) AppState.getConfig().pages.get(sectionIndex)).elements.get(itemIndex);
         Json decoder = AppUtils.json;
         item.setHideByID((List) decoder.decodeFromString(new ArrayListSerializer(StringSerializer.INSTANCE), input));
      } else if (grandchildIndex == -1) {
         Json jsonCodec = AppUtils.json;
         AppState state = AppState.INSTANCE;
         ElementItem item = (ElementItem) ((ElementItem) ((AppPage) AppState.getConfig().pages.get(sectionIndex)).elements.get(itemIndex)).elements.get(childIndex);
         Json decoder = AppUtils.json;
         // altList child, addressed without groupIndex.
         item.setHideByID((List) decoder.decodeFromString(new ArrayListSerializer(StringSerializer.INSTANCE), input));
      } else {
         Json jsonCodec = AppUtils.json;
         AppState state = AppState.INSTANCE;
         ElementItem item = (ElementItem) ((ElementItem) ((ElementItem) ((AppPage) AppState.getConfig().pages.get(sectionIndex)).elements.get(itemIndex)).elements.get(childIndex)).elements.get(grandchildIndex);
         Json decoder = AppUtils.json;
         item.setHideByID((List) decoder.decodeFromString(new ArrayListSerializer(StringSerializer.INSTANCE), input));
      }
      return Unit.INSTANCE;
   }

   /**
    * Selector 24. String-array decoding again, this time into setHideByTag.
    */
   private final Object setStringListE(Object value) {
      String input = (String) value;
      boolean altList = this.altList;
      int childIndex = this.childIndex;
      int grandchildIndex = this.grandchildIndex;
      int sectionIndex = this.sectionIndex;
      int itemIndex = this.itemIndex;
      if (!altList) {
         int groupIndex = this.groupIndex;
         if (childIndex == -1 && grandchildIndex == -1) {
            Json jsonCodec = AppUtils.json;
            AppState state = AppState.INSTANCE;
            ElementItem item = (ElementItem) ((List) ((AppPage) AppState.getConfig().pages.get(sectionIndex)).pages.get(groupIndex)).get(itemIndex);
            Json decoder = AppUtils.json;
            item.setHideByTag((List) decoder.decodeFromString(new ArrayListSerializer(StringSerializer.INSTANCE), input));
         } else if (grandchildIndex == -1) {
            Json jsonCodec = AppUtils.json;
            AppState state = AppState.INSTANCE;
            ElementItem item = (ElementItem) ((ElementItem) ((List) ((AppPage) AppState.getConfig().pages.get(sectionIndex)).pages.get(groupIndex)).get(itemIndex)).elements.get(childIndex);
            Json decoder = AppUtils.json;
            // Child level: the decoded tag list goes to elements[childIndex].
            item.setHideByTag((List) decoder.decodeFromString(new ArrayListSerializer(StringSerializer.INSTANCE), input));
         } else {
            Json jsonCodec = AppUtils.json;
            AppState state = AppState.INSTANCE;
            ElementItem item = (ElementItem) ((ElementItem) ((ElementItem) ((List) ((AppPage) AppState.getConfig().pages.get(sectionIndex)).pages.get(groupIndex)).get(itemIndex)).elements.get(childIndex)).elements
                  .get(grandchildIndex);
            Json decoder = AppUtils.json;
            item.setHideByTag((List) decoder.decodeFromString(new ArrayListSerializer(StringSerializer.INSTANCE), input));
         }
      } else if (childIndex == -1 && grandchildIndex == -1) {
         Json jsonCodec = AppUtils.json;
         AppState state = AppState.INSTANCE;
         // The altList top-level element receives the tag list.
         ElementItem item = (ElementItem) ((AppPage) AppState.getConfig().pages.get(sectionIndex)).elements.get(itemIndex);
         Json decoder = AppUtils.json;
         item.setHideByTag((List) decoder.decodeFromString(new ArrayListSerializer(StringSerializer.INSTANCE), input));
      } else if (grandchildIndex == -1) {
         Json jsonCodec = AppUtils.json;
         AppState state = AppState.INSTANCE;
         ElementItem item = (ElementItem) ((ElementItem) ((AppPage) AppState.getConfig().pages.get(sectionIndex)).elements.get(itemIndex)).elements.get(childIndex);
         Json decoder = AppUtils.json;
         item.setHideByTag((List) decoder.decodeFromString(new ArrayListSerializer(StringSerializer.INSTANCE), input));
      } else {
         Json jsonCodec = AppUtils.json;
         AppState state = AppState.INSTANCE;
         // altList grandchild: three lookups, then the decode, then setHideByTag.
         ElementItem item = (ElementItem) ((ElementItem) ((ElementItem) ((AppPage) AppState.getConfig().pages.get(sectionIndex)).elements.get(itemIndex)).elements.get(childIndex)).elements.get(grandchildIndex);
         Json decoder = AppUtils.json;
         item.setHideByTag((List) decoder.decodeFromString(new ArrayListSerializer(StringSerializer.INSTANCE), input));
      }
      return Unit.INSTANCE;
   }

   /**
    * Selector 25. The text is decoded with Command's serializer, not StringSerializer, and passed
    * to setRoutes. It must therefore be an array in Command's serialized form, as for selectors 19
    * and 21.
    */
   private final Object setStringListF(Object value) {
      String input = (String) value;
      boolean altList = this.altList;
      int childIndex = this.childIndex;
      int grandchildIndex = this.grandchildIndex;
      int sectionIndex = this.sectionIndex;
      int itemIndex = this.itemIndex;
      if (!altList) {
         int groupIndex = this.groupIndex;
         if (childIndex == -1 && grandchildIndex == -1) {
            Json jsonCodec = AppUtils.json;
            AppState state = AppState.INSTANCE;
            ElementItem item = (ElementItem) ((List) ((AppPage) AppState.getConfig().pages.get(sectionIndex)).pages.get(groupIndex)).get(itemIndex);
            Json decoder = AppUtils.json;
            // Group-based top level; the serializer choice matches selectors 19 and 21.
            item.setRoutes((List) decoder.decodeFromString(new ArrayListSerializer(Command.Companion.serializer()), input));
         } else if (grandchildIndex == -1) {
            Json jsonCodec = AppUtils.json;
            AppState state = AppState.INSTANCE;
            ElementItem item = (ElementItem) ((ElementItem) ((List) ((AppPage) AppState.getConfig().pages.get(sectionIndex)).pages.get(groupIndex)).get(itemIndex)).elements.get(childIndex);
            Json decoder = AppUtils.json;
            // Child level: a plain array of strings decodes only if it matches Command's
            // serialized form.
            item.setRoutes((List) decoder.decodeFromString(new ArrayListSerializer(Command.Companion.serializer()), input));
         } else {
            Json jsonCodec = AppUtils.json;
            AppState state = AppState.INSTANCE;
            ElementItem item = (ElementItem) ((ElementItem) ((ElementItem) ((List) ((AppPage) AppState.getConfig().pages.get(sectionIndex)).pages.get(groupIndex)).get(itemIndex)).elements.get(childIndex)).elements
                  .get(grandchildIndex);
            Json decoder = AppUtils.json;
            item.setRoutes((List) decoder.decodeFromString(new ArrayListSerializer(Command.Companion.serializer()), input));
         }
      } else if (childIndex == -1 && grandchildIndex == -1) {
         Json jsonCodec = AppUtils.json;
         AppState state = AppState.INSTANCE;
         ElementItem item = (ElementItem) ((AppPage) AppState.getConfig().pages.get(sectionIndex)).elements.get(itemIndex);
         Json decoder = AppUtils.json;
         item.setRoutes((List) decoder.decodeFromString(new ArrayListSerializer(Command.Companion.serializer()), input));
      } else if (grandchildIndex == -1) {
         Json jsonCodec = AppUtils.json;
         AppState state = AppState.INSTANCE;
         ElementItem item = (ElementItem) ((ElementItem) ((AppPage) AppState.getConfig().pages.get(sectionIndex)).elements.get(itemIndex)).elements.get(childIndex);
         Json decoder = AppUtils.json;
         // altList child routes; the same decode-then-set order applies.
         item.setRoutes((List) decoder.decodeFromString(new ArrayListSerializer(Command.Companion.serializer()), input));
      } else {
         Json jsonCodec = AppUtils.json;
         AppState state = AppState.INSTANCE;
         ElementItem item = (ElementItem) ((ElementItem) ((ElementItem) ((AppPage) AppState.getConfig().pages.get(sectionIndex)).elements.get(itemIndex)).elements.get(childIndex)).elements.get(grandchildIndex);
         Json decoder = AppUtils.json;
         item.setRoutes((List) decoder.decodeFromString(new ArrayListSerializer(Command.Companion.serializer()), input));
      }
      return Unit.INSTANCE;
   }

   /**
    * Selector 26. Writes require through Boolean.parseBoolean, so only case-insensitive "true"
    * sets it, and every other input, null included, clears it.
    */
   private final Object setBooleanFlagTwo(Object value) {
      String input = (String) value;
      boolean altList = this.altList;
      int childIndex = this.childIndex;
      int grandchildIndex = this.grandchildIndex;
      int sectionIndex = this.sectionIndex;
      int itemIndex = this.itemIndex;
      if (!altList) {
         int groupIndex = this.groupIndex;
         if (childIndex == -1 && grandchildIndex == -1) {
            Json jsonCodec = AppUtils.json;
            AppState state = AppState.INSTANCE;
            ((ElementItem) ((List) ((AppPage) AppState.getConfig().pages.get(sectionIndex)).pages.get(groupIndex)).get(itemIndex)).require = Boolean.parseBoolean(input);
         } else if (grandchildIndex == -1) {
            // Child level: input "TRUE" sets require on the child only.
            Json jsonCodec = AppUtils.json;
            AppState state = AppState.INSTANCE;
            ((ElementItem) ((ElementItem) ((List) ((AppPage) AppState.getConfig().pages.get(sectionIndex)).pages.get(groupIndex)).get(itemIndex)).elements.get(childIndex)).require = Boolean.parseBoolean(input);
         } else {
            // Grandchild level: any text other than "true" in some case stores false.
            Json jsonCodec = AppUtils.json;
            AppState state = AppState.INSTANCE;
            ((ElementItem) ((ElementItem) ((ElementItem) ((List) ((AppPage) AppState.getConfig().pages.get(sectionIndex)).pages.get(groupIndex)).get(itemIndex)).elements.get(childIndex)).elements.get(grandchildIndex)).require = Boolean.parseBoolean(input);
         }
      } else if (childIndex == -1 && grandchildIndex == -1) {
         // altList, depth 0: example input "True" stores true.
         Json jsonCodec = AppUtils.json;
         AppState state = AppState.INSTANCE;
         ((ElementItem) ((AppPage) AppState.getConfig().pages.get(sectionIndex)).elements.get(itemIndex)).require = Boolean.parseBoolean(input);
      } else if (grandchildIndex == -1) {
         // altList child: an empty string stores false.
         Json jsonCodec = AppUtils.json;
         AppState state = AppState.INSTANCE;
         ((ElementItem) ((ElementItem) ((AppPage) AppState.getConfig().pages.get(sectionIndex)).elements.get(itemIndex)).elements.get(childIndex)).require = Boolean.parseBoolean(input);
      } else {
         // altList grandchild; same parse, deepest target.
         Json jsonCodec = AppUtils.json;
         AppState state = AppState.INSTANCE;
         ((ElementItem) ((ElementItem) ((ElementItem) ((AppPage) AppState.getConfig().pages.get(sectionIndex)).elements.get(itemIndex)).elements.get(childIndex)).elements.get(grandchildIndex)).require = Boolean.parseBoolean(input);
      }
      return Unit.INSTANCE;
   }

   /**
    * Selector 27. Copies the text into inputType unchanged; no check limits it to any set of
    * values.
    */
   private final Object setTextValue(Object value) {
      String input = (String) value;
      boolean altList = this.altList;
      int childIndex = this.childIndex;
      int grandchildIndex = this.grandchildIndex;
      int sectionIndex = this.sectionIndex;
      int itemIndex = this.itemIndex;
      if (!altList) {
         int groupIndex = this.groupIndex;
         if (childIndex == -1 && grandchildIndex == -1) {
            Json jsonCodec = AppUtils.json;
            AppState state = AppState.INSTANCE;
            ElementItem item = (ElementItem) ((List) ((AppPage) AppState.getConfig().pages.get(sectionIndex)).pages.get(groupIndex)).get(itemIndex);
            // Example: input "number" is stored verbatim, and an empty string is stored as empty.
            item.inputType = input;
         } else if (grandchildIndex == -1) {
            Json jsonCodec = AppUtils.json;
            AppState state = AppState.INSTANCE;
            ElementItem item = (ElementItem) ((ElementItem) ((List) ((AppPage) AppState.getConfig().pages.get(sectionIndex)).pages.get(groupIndex)).get(itemIndex)).elements.get(childIndex);
            // Child level: only the child's inputType changes.
            item.inputType = input;
         } else {
            Json jsonCodec = AppUtils.json;
            AppState state = AppState.INSTANCE;
            ElementItem item = (ElementItem) ((ElementItem) ((ElementItem) ((List) ((AppPage) AppState.getConfig().pages.get(sectionIndex)).pages.get(groupIndex)).get(itemIndex)).elements.get(childIndex)).elements
                  .get(grandchildIndex);
            // Grandchild level, reached when grandchildIndex is not -1.
            item.inputType = input;
         }
      } else if (childIndex == -1 && grandchildIndex == -1) {
         Json jsonCodec = AppUtils.json;
         AppState state = AppState.INSTANCE;
         ElementItem item = (ElementItem) ((AppPage) AppState.getConfig().pages.get(sectionIndex)).elements.get(itemIndex);
         item.inputType = input;
      } else if (grandchildIndex == -1) {
         Json jsonCodec = AppUtils.json;
         AppState state = AppState.INSTANCE;
         ElementItem item = (ElementItem) ((ElementItem) ((AppPage) AppState.getConfig().pages.get(sectionIndex)).elements.get(itemIndex)).elements.get(childIndex);
         // altList child inputType, written as given.
         item.inputType = input;
      } else {
         Json jsonCodec = AppUtils.json;
         AppState state = AppState.INSTANCE;
         ElementItem item = (ElementItem) ((ElementItem) ((ElementItem) ((AppPage) AppState.getConfig().pages.get(sectionIndex)).elements.get(itemIndex)).elements.get(childIndex)).elements.get(grandchildIndex);
         // altList grandchild, deepest addressed element.
         item.inputType = input;
      }
      return Unit.INSTANCE;
   }

   /**
    * Selector 28. Writes autoShow from Boolean.parseBoolean: "yes" stores false and "TRUE" stores
    * true.
    */
   private final Object setBooleanFlagThree(Object value) {
      String input = (String) value;
      boolean altList = this.altList;
      int childIndex = this.childIndex;
      int grandchildIndex = this.grandchildIndex;
      int sectionIndex = this.sectionIndex;
      int itemIndex = this.itemIndex;
      if (!altList) {
         int groupIndex = this.groupIndex;
         if (childIndex == -1 && grandchildIndex == -1) {
            Json jsonCodec = AppUtils.json;
            AppState state = AppState.INSTANCE;
            ((ElementItem) ((List) ((AppPage) AppState.getConfig().pages.get(sectionIndex)).pages.get(groupIndex)).get(itemIndex)).autoShow = Boolean.parseBoolean(input);
         } else if (grandchildIndex == -1) {
            // Child level: autoShow changes on elements[childIndex] only.
            Json jsonCodec = AppUtils.json;
            AppState state = AppState.INSTANCE;
            ((ElementItem) ((ElementItem) ((List) ((AppPage) AppState.getConfig().pages.get(sectionIndex)).pages.get(groupIndex)).get(itemIndex)).elements.get(childIndex)).autoShow = Boolean.parseBoolean(input);
         } else {
            // Grandchild level: a null argument passes the cast and parses to false.
            Json jsonCodec = AppUtils.json;
            AppState state = AppState.INSTANCE;
            ((ElementItem) ((ElementItem) ((ElementItem) ((List) ((AppPage) AppState.getConfig().pages.get(sectionIndex)).pages.get(groupIndex)).get(itemIndex)).elements.get(childIndex)).elements.get(grandchildIndex)).autoShow = Boolean.parseBoolean(input);
         }
      } else if (childIndex == -1 && grandchildIndex == -1) {
         // altList top element; same six-way addressing as every other writer.
         Json jsonCodec = AppUtils.json;
         AppState state = AppState.INSTANCE;
         ((ElementItem) ((AppPage) AppState.getConfig().pages.get(sectionIndex)).elements.get(itemIndex)).autoShow = Boolean.parseBoolean(input);
      } else if (grandchildIndex == -1) {
         // altList child autoShow.
         Json jsonCodec = AppUtils.json;
         AppState state = AppState.INSTANCE;
         ((ElementItem) ((ElementItem) ((AppPage) AppState.getConfig().pages.get(sectionIndex)).elements.get(itemIndex)).elements.get(childIndex)).autoShow = Boolean.parseBoolean(input);
      } else {
         // altList grandchild autoShow.
         Json jsonCodec = AppUtils.json;
         AppState state = AppState.INSTANCE;
         ((ElementItem) ((ElementItem) ((ElementItem) ((AppPage) AppState.getConfig().pages.get(sectionIndex)).elements.get(itemIndex)).elements.get(childIndex)).elements.get(grandchildIndex)).autoShow = Boolean.parseBoolean(input);
      }
      return Unit.INSTANCE;
   }

   /**
    * Entry point of the Function1 contract, called with the edited text. Each case returns at its
    * end, so no case falls through into the next; a new case needs its own return. All cases share
    * the address fields; only the selector changes which property is written.
    */
   @Override
   public final Object invoke(Object p1) {
      // These locals mirror the final fields. The inline cases use them, while the helpers read
      // the fields again and get the same values.
      int selector = this.selector;
      // The inline cases return unit. The delegated cases return their helper's result, which is
      // the same Unit.INSTANCE.
      Unit unit = Unit.INSTANCE;
      int itemIndex = this.itemIndex;
      int groupIndex = this.groupIndex;
      int sectionIndex = this.sectionIndex;
      int grandchildIndex = this.grandchildIndex;
      int childIndex = this.childIndex;
      boolean altList = this.altList;
      // Mapping: 0 to 9 and 14 are handled inline (text fields, titleSize, size, enable). 10 to 13
      // and 15 to 28 go to the private writers. Any other value takes the default branch and
      // writes controlShow.
      switch (selector) {
         // Selector 0: titleColor receives the text unchanged. No colour format is checked, so any
         // string, empty or null included, is stored.
         case 0: {
            String input = (String) p1;
            // The inline cases take groupIndex from the method-level local instead of reading it
            // inside this branch. It is still used only on the non-altList paths.
            if (!altList) {
               if (childIndex == -1 && grandchildIndex == -1) {
                  Json jsonCodec = AppUtils.json;
                  AppState state = AppState.INSTANCE;
                  // Example: sectionIndex=2, groupIndex=1, itemIndex=0 sets titleColor on the
                  // first element of group 1 of page 2.
                  ElementItem item = (ElementItem) ((List) ((AppPage) AppState.getConfig().pages.get(sectionIndex)).pages.get(groupIndex)).get(itemIndex);
                  item.titleColor = input;
               } else if (grandchildIndex == -1) {
                  // Child level: titleColor goes to elements[childIndex] of that element.
                  Json jsonCodec = AppUtils.json;
                  AppState state = AppState.INSTANCE;
                  ElementItem item = (ElementItem) ((ElementItem) ((List) ((AppPage) AppState.getConfig().pages.get(sectionIndex)).pages.get(groupIndex)).get(itemIndex)).elements.get(childIndex);
                  item.titleColor = input;
               } else {
                  Json jsonCodec = AppUtils.json;
                  AppState state = AppState.INSTANCE;
                  // Grandchild path. The call chain wraps across two lines but is the same walk:
                  // page, group, item, child, grandchild.
                  ElementItem item = (ElementItem) ((ElementItem) ((ElementItem) ((List) ((AppPage) AppState.getConfig().pages.get(sectionIndex)).pages.get(groupIndex)).get(itemIndex)).elements
                        .get(childIndex)).elements.get(grandchildIndex);
                  item.titleColor = input;
               }
            } else if (childIndex == -1 && grandchildIndex == -1) {
               Json jsonCodec = AppUtils.json;
               AppState state = AppState.INSTANCE;
               // altList top level: pages[sectionIndex].elements[itemIndex].
               ElementItem item = (ElementItem) ((AppPage) AppState.getConfig().pages.get(sectionIndex)).elements.get(itemIndex);
               item.titleColor = input;
            } else if (grandchildIndex == -1) {
               Json jsonCodec = AppUtils.json;
               AppState state = AppState.INSTANCE;
               ElementItem item = (ElementItem) ((ElementItem) ((AppPage) AppState.getConfig().pages.get(sectionIndex)).elements.get(itemIndex)).elements.get(childIndex);
               item.titleColor = input;
            } else {
               // altList grandchild titleColor.
               Json jsonCodec = AppUtils.json;
               AppState state = AppState.INSTANCE;
               ElementItem item = (ElementItem) ((ElementItem) ((ElementItem) ((AppPage) AppState.getConfig().pages.get(sectionIndex)).elements.get(itemIndex)).elements.get(childIndex)).elements.get(grandchildIndex);
               item.titleColor = input;
            }
            return unit;
         }
         // Selector 1: titleStyle is stored verbatim, with the same six addressing cases as case
         // 0.
         case 1: {
            String input = (String) p1;
            if (!altList) {
               if (childIndex == -1 && grandchildIndex == -1) {
                  Json jsonCodec = AppUtils.json;
                  AppState state = AppState.INSTANCE;
                  ElementItem item = (ElementItem) ((List) ((AppPage) AppState.getConfig().pages.get(sectionIndex)).pages.get(groupIndex)).get(itemIndex);
                  item.titleStyle = input;
               } else if (grandchildIndex == -1) {
                  // Child level titleStyle.
                  Json jsonCodec = AppUtils.json;
                  AppState state = AppState.INSTANCE;
                  ElementItem item = (ElementItem) ((ElementItem) ((List) ((AppPage) AppState.getConfig().pages.get(sectionIndex)).pages.get(groupIndex)).get(itemIndex)).elements.get(childIndex);
                  item.titleStyle = input;
               } else {
                  Json jsonCodec = AppUtils.json;
                  AppState state = AppState.INSTANCE;
                  ElementItem item = (ElementItem) ((ElementItem) ((ElementItem) ((List) ((AppPage) AppState.getConfig().pages.get(sectionIndex)).pages.get(groupIndex)).get(itemIndex)).elements
                        .get(childIndex)).elements.get(grandchildIndex);
                  item.titleStyle = input;
               }
            } else if (childIndex == -1 && grandchildIndex == -1) {
               Json jsonCodec = AppUtils.json;
               AppState state = AppState.INSTANCE;
               ElementItem item = (ElementItem) ((AppPage) AppState.getConfig().pages.get(sectionIndex)).elements.get(itemIndex);
               item.titleStyle = input;
            } else if (grandchildIndex == -1) {
               Json jsonCodec = AppUtils.json;
               AppState state = AppState.INSTANCE;
               ElementItem item = (ElementItem) ((ElementItem) ((AppPage) AppState.getConfig().pages.get(sectionIndex)).elements.get(itemIndex)).elements.get(childIndex);
               item.titleStyle = input;
            } else {
               // altList grandchild titleStyle.
               Json jsonCodec = AppUtils.json;
               AppState state = AppState.INSTANCE;
               ElementItem item = (ElementItem) ((ElementItem) ((ElementItem) ((AppPage) AppState.getConfig().pages.get(sectionIndex)).elements.get(itemIndex)).elements.get(childIndex)).elements.get(grandchildIndex);
               item.titleStyle = input;
            }
            return unit;
         }
         // Selector 2: titleSize is parsed as an integer with fallback 20. The margin writer uses
         // the same number, but the two literals are kept separately.
         case 2: {
            String input = (String) p1;
            // Example: a returned 18 stores 18; a null parse stores 20, replacing the previous
            // titleSize.
            int defaultValue = 20;
            if (!altList) {
               if (childIndex == -1 && grandchildIndex == -1) {
                  Json jsonCodec = AppUtils.json;
                  AppState state = AppState.INSTANCE;
                  ElementItem item = (ElementItem) ((List) ((AppPage) AppState.getConfig().pages.get(sectionIndex)).pages.get(groupIndex)).get(itemIndex);
                  // Parsing follows the lookup, so an address error surfaces before the input is
                  // considered.
                  Integer parsed = Strings.parseIntOrNull(input);
                  item.titleSize = parsed != null ? parsed.intValue() : defaultValue;
               } else if (grandchildIndex == -1) {
                  Json jsonCodec = AppUtils.json;
                  AppState state = AppState.INSTANCE;
                  // Child level: a returned 14 sets only the child's titleSize.
                  ElementItem item = (ElementItem) ((ElementItem) ((List) ((AppPage) AppState.getConfig().pages.get(sectionIndex)).pages.get(groupIndex)).get(itemIndex)).elements.get(childIndex);
                  Integer parsed = Strings.parseIntOrNull(input);
                  item.titleSize = parsed != null ? parsed.intValue() : defaultValue;
               } else {
                  Json jsonCodec = AppUtils.json;
                  AppState state = AppState.INSTANCE;
                  ElementItem item = (ElementItem) ((ElementItem) ((ElementItem) ((List) ((AppPage) AppState.getConfig().pages.get(sectionIndex)).pages.get(groupIndex)).get(itemIndex)).elements
                        .get(childIndex)).elements.get(grandchildIndex);
                  Integer parsed = Strings.parseIntOrNull(input);
                  item.titleSize = parsed != null ? parsed.intValue() : defaultValue;
               }
            } else if (childIndex == -1 && grandchildIndex == -1) {
               Json jsonCodec = AppUtils.json;
               AppState state = AppState.INSTANCE;
               ElementItem item = (ElementItem) ((AppPage) AppState.getConfig().pages.get(sectionIndex)).elements.get(itemIndex);
               Integer parsed = Strings.parseIntOrNull(input);
               item.titleSize = parsed != null ? parsed.intValue() : defaultValue;
            } else if (grandchildIndex == -1) {
               Json jsonCodec = AppUtils.json;
               AppState state = AppState.INSTANCE;
               // altList child: a null parse stores 20 here.
               ElementItem item = (ElementItem) ((ElementItem) ((AppPage) AppState.getConfig().pages.get(sectionIndex)).elements.get(itemIndex)).elements.get(childIndex);
               Integer parsed = Strings.parseIntOrNull(input);
               item.titleSize = parsed != null ? parsed.intValue() : defaultValue;
            } else {
               Json jsonCodec = AppUtils.json;
               AppState state = AppState.INSTANCE;
               // altList grandchild titleSize.
               ElementItem item = (ElementItem) ((ElementItem) ((ElementItem) ((AppPage) AppState.getConfig().pages.get(sectionIndex)).elements.get(itemIndex)).elements.get(childIndex)).elements.get(grandchildIndex);
               Integer parsed = Strings.parseIntOrNull(input);
               item.titleSize = parsed != null ? parsed.intValue() : defaultValue;
            }
            return unit;
         }
         // Selector 3: view receives the text as-is.
         case 3: {
            String input = (String) p1;
            if (!altList) {
               if (childIndex == -1 && grandchildIndex == -1) {
                  Json jsonCodec = AppUtils.json;
                  AppState state = AppState.INSTANCE;
                  ElementItem item = (ElementItem) ((List) ((AppPage) AppState.getConfig().pages.get(sectionIndex)).pages.get(groupIndex)).get(itemIndex);
                  item.view = input;
               } else if (grandchildIndex == -1) {
                  Json jsonCodec = AppUtils.json;
                  AppState state = AppState.INSTANCE;
                  ElementItem item = (ElementItem) ((ElementItem) ((List) ((AppPage) AppState.getConfig().pages.get(sectionIndex)).pages.get(groupIndex)).get(itemIndex)).elements.get(childIndex);
                  // Child level view, stored verbatim.
                  item.view = input;
               } else {
                  Json jsonCodec = AppUtils.json;
                  AppState state = AppState.INSTANCE;
                  ElementItem item = (ElementItem) ((ElementItem) ((ElementItem) ((List) ((AppPage) AppState.getConfig().pages.get(sectionIndex)).pages.get(groupIndex)).get(itemIndex)).elements
                        .get(childIndex)).elements.get(grandchildIndex);
                  item.view = input;
               }
            } else if (childIndex == -1 && grandchildIndex == -1) {
               Json jsonCodec = AppUtils.json;
               AppState state = AppState.INSTANCE;
               ElementItem item = (ElementItem) ((AppPage) AppState.getConfig().pages.get(sectionIndex)).elements.get(itemIndex);
               item.view = input;
            } else if (grandchildIndex == -1) {
               Json jsonCodec = AppUtils.json;
               AppState state = AppState.INSTANCE;
               ElementItem item = (ElementItem) ((ElementItem) ((AppPage) AppState.getConfig().pages.get(sectionIndex)).elements.get(itemIndex)).elements.get(childIndex);
               // altList child view.
               item.view = input;
            } else {
               Json jsonCodec = AppUtils.json;
               AppState state = AppState.INSTANCE;
               ElementItem item = (ElementItem) ((ElementItem) ((ElementItem) ((AppPage) AppState.getConfig().pages.get(sectionIndex)).elements.get(itemIndex)).elements.get(childIndex)).elements.get(grandchildIndex);
               item.view = input;
            }
            return unit;
         }
         // Selector 4: color receives the text unchanged. It is a separate field from titleColor
         // (case 0) and secondaryColor (case 5), so each is edited on its own.
         case 4: {
            String input = (String) p1;
            if (!altList) {
               if (childIndex == -1 && grandchildIndex == -1) {
                  Json jsonCodec = AppUtils.json;
                  AppState state = AppState.INSTANCE;
                  ElementItem item = (ElementItem) ((List) ((AppPage) AppState.getConfig().pages.get(sectionIndex)).pages.get(groupIndex)).get(itemIndex);
                  item.color = input;
               } else if (grandchildIndex == -1) {
                  Json jsonCodec = AppUtils.json;
                  AppState state = AppState.INSTANCE;
                  ElementItem item = (ElementItem) ((ElementItem) ((List) ((AppPage) AppState.getConfig().pages.get(sectionIndex)).pages.get(groupIndex)).get(itemIndex)).elements.get(childIndex);
                  // Child level color.
                  item.color = input;
               } else {
                  Json jsonCodec = AppUtils.json;
                  AppState state = AppState.INSTANCE;
                  ElementItem item = (ElementItem) ((ElementItem) ((ElementItem) ((List) ((AppPage) AppState.getConfig().pages.get(sectionIndex)).pages.get(groupIndex)).get(itemIndex)).elements
                        .get(childIndex)).elements.get(grandchildIndex);
                  item.color = input;
               }
            } else if (childIndex == -1 && grandchildIndex == -1) {
               Json jsonCodec = AppUtils.json;
               AppState state = AppState.INSTANCE;
               ElementItem item = (ElementItem) ((AppPage) AppState.getConfig().pages.get(sectionIndex)).elements.get(itemIndex);
               item.color = input;
            } else if (grandchildIndex == -1) {
               Json jsonCodec = AppUtils.json;
               AppState state = AppState.INSTANCE;
               ElementItem item = (ElementItem) ((ElementItem) ((AppPage) AppState.getConfig().pages.get(sectionIndex)).elements.get(itemIndex)).elements.get(childIndex);
               // altList child color.
               item.color = input;
            } else {
               Json jsonCodec = AppUtils.json;
               AppState state = AppState.INSTANCE;
               ElementItem item = (ElementItem) ((ElementItem) ((ElementItem) ((AppPage) AppState.getConfig().pages.get(sectionIndex)).elements.get(itemIndex)).elements.get(childIndex)).elements.get(grandchildIndex);
               item.color = input;
            }
            return unit;
         }
         // Selector 5: secondaryColor is stored verbatim.
         case 5: {
            String input = (String) p1;
            if (!altList) {
               if (childIndex == -1 && grandchildIndex == -1) {
                  Json jsonCodec = AppUtils.json;
                  AppState state = AppState.INSTANCE;
                  ElementItem item = (ElementItem) ((List) ((AppPage) AppState.getConfig().pages.get(sectionIndex)).pages.get(groupIndex)).get(itemIndex);
                  item.secondaryColor = input;
               } else if (grandchildIndex == -1) {
                  Json jsonCodec = AppUtils.json;
                  AppState state = AppState.INSTANCE;
                  // Child level secondaryColor.
                  ElementItem item = (ElementItem) ((ElementItem) ((List) ((AppPage) AppState.getConfig().pages.get(sectionIndex)).pages.get(groupIndex)).get(itemIndex)).elements.get(childIndex);
                  item.secondaryColor = input;
               } else {
                  Json jsonCodec = AppUtils.json;
                  AppState state = AppState.INSTANCE;
                  ElementItem item = (ElementItem) ((ElementItem) ((ElementItem) ((List) ((AppPage) AppState.getConfig().pages.get(sectionIndex)).pages.get(groupIndex)).get(itemIndex)).elements
                        .get(childIndex)).elements.get(grandchildIndex);
                  item.secondaryColor = input;
               }
            } else if (childIndex == -1 && grandchildIndex == -1) {
               Json jsonCodec = AppUtils.json;
               AppState state = AppState.INSTANCE;
               ElementItem item = (ElementItem) ((AppPage) AppState.getConfig().pages.get(sectionIndex)).elements.get(itemIndex);
               item.secondaryColor = input;
            } else if (grandchildIndex == -1) {
               Json jsonCodec = AppUtils.json;
               AppState state = AppState.INSTANCE;
               // altList child secondaryColor.
               ElementItem item = (ElementItem) ((ElementItem) ((AppPage) AppState.getConfig().pages.get(sectionIndex)).elements.get(itemIndex)).elements.get(childIndex);
               item.secondaryColor = input;
            } else {
               Json jsonCodec = AppUtils.json;
               AppState state = AppState.INSTANCE;
               ElementItem item = (ElementItem) ((ElementItem) ((ElementItem) ((AppPage) AppState.getConfig().pages.get(sectionIndex)).elements.get(itemIndex)).elements.get(childIndex)).elements.get(grandchildIndex);
               item.secondaryColor = input;
            }
            return unit;
         }
         // Selector 6: cover is stored verbatim; nothing checks that the text refers to anything.
         case 6: {
            String input = (String) p1;
            if (!altList) {
               if (childIndex == -1 && grandchildIndex == -1) {
                  Json jsonCodec = AppUtils.json;
                  AppState state = AppState.INSTANCE;
                  ElementItem item = (ElementItem) ((List) ((AppPage) AppState.getConfig().pages.get(sectionIndex)).pages.get(groupIndex)).get(itemIndex);
                  item.cover = input;
               } else if (grandchildIndex == -1) {
                  Json jsonCodec = AppUtils.json;
                  AppState state = AppState.INSTANCE;
                  // Child level cover.
                  ElementItem item = (ElementItem) ((ElementItem) ((List) ((AppPage) AppState.getConfig().pages.get(sectionIndex)).pages.get(groupIndex)).get(itemIndex)).elements.get(childIndex);
                  item.cover = input;
               } else {
                  Json jsonCodec = AppUtils.json;
                  AppState state = AppState.INSTANCE;
                  ElementItem item = (ElementItem) ((ElementItem) ((ElementItem) ((List) ((AppPage) AppState.getConfig().pages.get(sectionIndex)).pages.get(groupIndex)).get(itemIndex)).elements
                        .get(childIndex)).elements.get(grandchildIndex);
                  item.cover = input;
               }
            } else if (childIndex == -1 && grandchildIndex == -1) {
               Json jsonCodec = AppUtils.json;
               AppState state = AppState.INSTANCE;
               ElementItem item = (ElementItem) ((AppPage) AppState.getConfig().pages.get(sectionIndex)).elements.get(itemIndex);
               item.cover = input;
            } else if (grandchildIndex == -1) {
               Json jsonCodec = AppUtils.json;
               AppState state = AppState.INSTANCE;
               ElementItem item = (ElementItem) ((ElementItem) ((AppPage) AppState.getConfig().pages.get(sectionIndex)).elements.get(itemIndex)).elements.get(childIndex);
               item.cover = input;
            } else {
               Json jsonCodec = AppUtils.json;
               AppState state = AppState.INSTANCE;
               // altList grandchild cover.
               ElementItem item = (ElementItem) ((ElementItem) ((ElementItem) ((AppPage) AppState.getConfig().pages.get(sectionIndex)).elements.get(itemIndex)).elements.get(childIndex)).elements.get(grandchildIndex);
               item.cover = input;
            }
            return unit;
         }
         // Selector 7: logo is stored verbatim.
         case 7: {
            String input = (String) p1;
            if (!altList) {
               if (childIndex == -1 && grandchildIndex == -1) {
                  Json jsonCodec = AppUtils.json;
                  AppState state = AppState.INSTANCE;
                  ElementItem item = (ElementItem) ((List) ((AppPage) AppState.getConfig().pages.get(sectionIndex)).pages.get(groupIndex)).get(itemIndex);
                  item.logo = input;
               } else if (grandchildIndex == -1) {
                  Json jsonCodec = AppUtils.json;
                  AppState state = AppState.INSTANCE;
                  // Child level logo.
                  ElementItem item = (ElementItem) ((ElementItem) ((List) ((AppPage) AppState.getConfig().pages.get(sectionIndex)).pages.get(groupIndex)).get(itemIndex)).elements.get(childIndex);
                  item.logo = input;
               } else {
                  Json jsonCodec = AppUtils.json;
                  AppState state = AppState.INSTANCE;
                  ElementItem item = (ElementItem) ((ElementItem) ((ElementItem) ((List) ((AppPage) AppState.getConfig().pages.get(sectionIndex)).pages.get(groupIndex)).get(itemIndex)).elements
                        .get(childIndex)).elements.get(grandchildIndex);
                  item.logo = input;
               }
            } else if (childIndex == -1 && grandchildIndex == -1) {
               Json jsonCodec = AppUtils.json;
               AppState state = AppState.INSTANCE;
               ElementItem item = (ElementItem) ((AppPage) AppState.getConfig().pages.get(sectionIndex)).elements.get(itemIndex);
               item.logo = input;
            } else if (grandchildIndex == -1) {
               Json jsonCodec = AppUtils.json;
               AppState state = AppState.INSTANCE;
               // altList child logo.
               ElementItem item = (ElementItem) ((ElementItem) ((AppPage) AppState.getConfig().pages.get(sectionIndex)).elements.get(itemIndex)).elements.get(childIndex);
               item.logo = input;
            } else {
               Json jsonCodec = AppUtils.json;
               AppState state = AppState.INSTANCE;
               ElementItem item = (ElementItem) ((ElementItem) ((ElementItem) ((AppPage) AppState.getConfig().pages.get(sectionIndex)).elements.get(itemIndex)).elements.get(childIndex)).elements.get(grandchildIndex);
               item.logo = input;
            }
            return unit;
         }
         // Selector 8: alt is stored verbatim. An empty string stays empty and is not turned into
         // null.
         case 8: {
            String input = (String) p1;
            if (!altList) {
               if (childIndex == -1 && grandchildIndex == -1) {
                  Json jsonCodec = AppUtils.json;
                  AppState state = AppState.INSTANCE;
                  ElementItem item = (ElementItem) ((List) ((AppPage) AppState.getConfig().pages.get(sectionIndex)).pages.get(groupIndex)).get(itemIndex);
                  item.alt = input;
               } else if (grandchildIndex == -1) {
                  Json jsonCodec = AppUtils.json;
                  AppState state = AppState.INSTANCE;
                  // Child level alt.
                  ElementItem item = (ElementItem) ((ElementItem) ((List) ((AppPage) AppState.getConfig().pages.get(sectionIndex)).pages.get(groupIndex)).get(itemIndex)).elements.get(childIndex);
                  item.alt = input;
               } else {
                  Json jsonCodec = AppUtils.json;
                  AppState state = AppState.INSTANCE;
                  ElementItem item = (ElementItem) ((ElementItem) ((ElementItem) ((List) ((AppPage) AppState.getConfig().pages.get(sectionIndex)).pages.get(groupIndex)).get(itemIndex)).elements
                        .get(childIndex)).elements.get(grandchildIndex);
                  item.alt = input;
               }
            } else if (childIndex == -1 && grandchildIndex == -1) {
               Json jsonCodec = AppUtils.json;
               AppState state = AppState.INSTANCE;
               ElementItem item = (ElementItem) ((AppPage) AppState.getConfig().pages.get(sectionIndex)).elements.get(itemIndex);
               item.alt = input;
            } else if (grandchildIndex == -1) {
               Json jsonCodec = AppUtils.json;
               AppState state = AppState.INSTANCE;
               ElementItem item = (ElementItem) ((ElementItem) ((AppPage) AppState.getConfig().pages.get(sectionIndex)).elements.get(itemIndex)).elements.get(childIndex);
               item.alt = input;
            } else {
               Json jsonCodec = AppUtils.json;
               AppState state = AppState.INSTANCE;
               // altList grandchild alt.
               ElementItem item = (ElementItem) ((ElementItem) ((ElementItem) ((AppPage) AppState.getConfig().pages.get(sectionIndex)).elements.get(itemIndex)).elements.get(childIndex)).elements.get(grandchildIndex);
               item.alt = input;
            }
            return unit;
         }
         // Selector 9: size is parsed as an integer with fallback 0.
         case 9: {
            String input = (String) p1;
            // Example: a returned 24 stores 24. Null stores 0, which reads the same afterwards as
            // an explicit 0.
            int defaultValue = 0;
            if (!altList) {
               if (childIndex == -1 && grandchildIndex == -1) {
                  Json jsonCodec = AppUtils.json;
                  AppState state = AppState.INSTANCE;
                  ElementItem item = (ElementItem) ((List) ((AppPage) AppState.getConfig().pages.get(sectionIndex)).pages.get(groupIndex)).get(itemIndex);
                  Integer parsed = Strings.parseIntOrNull(input);
                  item.size = parsed != null ? parsed.intValue() : defaultValue;
               } else if (grandchildIndex == -1) {
                  Json jsonCodec = AppUtils.json;
                  AppState state = AppState.INSTANCE;
                  // Child level: a returned 12 sets only the child's size.
                  ElementItem item = (ElementItem) ((ElementItem) ((List) ((AppPage) AppState.getConfig().pages.get(sectionIndex)).pages.get(groupIndex)).get(itemIndex)).elements.get(childIndex);
                  Integer parsed = Strings.parseIntOrNull(input);
                  item.size = parsed != null ? parsed.intValue() : defaultValue;
               } else {
                  Json jsonCodec = AppUtils.json;
                  AppState state = AppState.INSTANCE;
                  ElementItem item = (ElementItem) ((ElementItem) ((ElementItem) ((List) ((AppPage) AppState.getConfig().pages.get(sectionIndex)).pages.get(groupIndex)).get(itemIndex)).elements
                        .get(childIndex)).elements.get(grandchildIndex);
                  Integer parsed = Strings.parseIntOrNull(input);
                  item.size = parsed != null ? parsed.intValue() : defaultValue;
               }
            } else if (childIndex == -1 && grandchildIndex == -1) {
               Json jsonCodec = AppUtils.json;
               AppState state = AppState.INSTANCE;
               ElementItem item = (ElementItem) ((AppPage) AppState.getConfig().pages.get(sectionIndex)).elements.get(itemIndex);
               Integer parsed = Strings.parseIntOrNull(input);
               item.size = parsed != null ? parsed.intValue() : defaultValue;
            } else if (grandchildIndex == -1) {
               Json jsonCodec = AppUtils.json;
               AppState state = AppState.INSTANCE;
               // altList child: a null parse zeroes this child's size.
               ElementItem item = (ElementItem) ((ElementItem) ((AppPage) AppState.getConfig().pages.get(sectionIndex)).elements.get(itemIndex)).elements.get(childIndex);
               Integer parsed = Strings.parseIntOrNull(input);
               item.size = parsed != null ? parsed.intValue() : defaultValue;
            } else {
               Json jsonCodec = AppUtils.json;
               AppState state = AppState.INSTANCE;
               ElementItem item = (ElementItem) ((ElementItem) ((ElementItem) ((AppPage) AppState.getConfig().pages.get(sectionIndex)).elements.get(itemIndex)).elements.get(childIndex)).elements.get(grandchildIndex);
               Integer parsed = Strings.parseIntOrNull(input);
               item.size = parsed != null ? parsed.intValue() : defaultValue;
            }
            return unit;
         }
         // Cases 10 to 13 hand the raw argument to the integer writers for radius, margin,
         // marginLine and columns; the String cast happens inside each helper.
         case 10:
            return this.setIntegerOrDefault12(p1);
         case 11:
            return this.setIntegerOrDefault20(p1);
         case 12:
            return this.setIntegerOrDefault10(p1);
         case 13:
            return this.setIntegerOrDefault1(p1);
         // Selector 14: enable is set from Boolean.parseBoolean. Example: "TRUE" enables; "on" and
         // "1" disable, since only case-insensitive "true" parses as true.
         case 14: {
            String input = (String) p1;
            if (!altList) {
               // Group-based, depth 0; the parsed boolean is assigned in the same expression that
               // resolves the element.
               if (childIndex == -1 && grandchildIndex == -1) {
                  Json jsonCodec = AppUtils.json;
                  AppState state = AppState.INSTANCE;
                  ((ElementItem) ((List) ((AppPage) AppState.getConfig().pages.get(sectionIndex)).pages.get(groupIndex)).get(itemIndex)).enable = Boolean.parseBoolean(input);
               } else if (grandchildIndex == -1) {
                  // Child level: enable changes on elements[childIndex] only.
                  Json jsonCodec = AppUtils.json;
                  AppState state = AppState.INSTANCE;
                  ((ElementItem) ((ElementItem) ((List) ((AppPage) AppState.getConfig().pages.get(sectionIndex)).pages.get(groupIndex)).get(itemIndex)).elements.get(childIndex)).enable = Boolean.parseBoolean(input);
               } else {
                  // Grandchild level, wrapped over two lines; same walk as the other writers.
                  Json jsonCodec = AppUtils.json;
                  AppState state = AppState.INSTANCE;
                  ((ElementItem) ((ElementItem) ((ElementItem) ((List) ((AppPage) AppState.getConfig().pages.get(sectionIndex)).pages.get(groupIndex)).get(itemIndex)).elements.get(childIndex)).elements
                        .get(grandchildIndex)).enable = Boolean.parseBoolean(input);
               }
            } else if (childIndex == -1 && grandchildIndex == -1) {
               Json jsonCodec = AppUtils.json;
               AppState state = AppState.INSTANCE;
               ((ElementItem) ((AppPage) AppState.getConfig().pages.get(sectionIndex)).elements.get(itemIndex)).enable = Boolean.parseBoolean(input);
            } else if (grandchildIndex == -1) {
               // altList child enable.
               Json jsonCodec = AppUtils.json;
               AppState state = AppState.INSTANCE;
               ((ElementItem) ((ElementItem) ((AppPage) AppState.getConfig().pages.get(sectionIndex)).elements.get(itemIndex)).elements.get(childIndex)).enable = Boolean.parseBoolean(input);
            } else {
               // altList grandchild enable.
               Json jsonCodec = AppUtils.json;
               AppState state = AppState.INSTANCE;
               ((ElementItem) ((ElementItem) ((ElementItem) ((AppPage) AppState.getConfig().pages.get(sectionIndex)).elements.get(itemIndex)).elements.get(childIndex)).elements.get(grandchildIndex)).enable = Boolean.parseBoolean(input);
            }
            return unit;
         }
         // Cases 15 to 17 go to the integer writers for max, len and progress, whose fallbacks are
         // 100, 5000 and 0.
         case 15:
            return this.setIntegerOrDefault100(p1);
         case 16:
            return this.setIntegerOrDefault5000(p1);
         case 17:
            return this.setIntegerOrDefault0(p1);
         // Cases 18 to 28 go to the boolean, JSON-list and text writers; each returns
         // Unit.INSTANCE, which is passed back unchanged.
         case 18:
            return this.setBooleanFlagOne(p1);
         case 19:
            return this.setGroupListA(p1);
         case 20:
            return this.setTextLabel(p1);
         case 21:
            return this.setGroupListB(p1);
         case 22:
            return this.setStringListC(p1);
         case 23:
            return this.setStringListD(p1);
         case 24:
            return this.setStringListE(p1);
         case 25:
            return this.setStringListF(p1);
         case 26:
            return this.setBooleanFlagTwo(p1);
         case 27:
            return this.setTextValue(p1);
         case 28:
            return this.setBooleanFlagThree(p1);
         // Default branch: every selector outside 0 to 28 lands here and writes controlShow
         // through Boolean.parseBoolean. An unexpected selector does not fail on its own; it
         // changes controlShow.
         default: {
            String input = (String) p1;
            if (!altList) {
               // Group-based, depth 0 write of controlShow.
               if (childIndex == -1 && grandchildIndex == -1) {
                  Json jsonCodec = AppUtils.json;
                  AppState state = AppState.INSTANCE;
                  ((ElementItem) ((List) ((AppPage) AppState.getConfig().pages.get(sectionIndex)).pages.get(groupIndex)).get(itemIndex)).controlShow = Boolean.parseBoolean(input);
               } else if (grandchildIndex == -1) {
                  // Child level controlShow.
                  Json jsonCodec = AppUtils.json;
                  AppState state = AppState.INSTANCE;
                  ((ElementItem) ((ElementItem) ((List) ((AppPage) AppState.getConfig().pages.get(sectionIndex)).pages.get(groupIndex)).get(itemIndex)).elements.get(childIndex)).controlShow = Boolean.parseBoolean(input);
               } else {
                  // Grandchild level controlShow, chain wrapped across two lines.
                  Json jsonCodec = AppUtils.json;
                  AppState state = AppState.INSTANCE;
                  ((ElementItem) ((ElementItem) ((ElementItem) ((List) ((AppPage) AppState.getConfig().pages.get(sectionIndex)).pages.get(groupIndex)).get(itemIndex)).elements.get(childIndex)).elements
                        .get(grandchildIndex)).controlShow = Boolean.parseBoolean(input);
               }
            } else if (childIndex == -1 && grandchildIndex == -1) {
               // altList, depth 0: example input "true" sets controlShow on
               // pages[sectionIndex].elements[itemIndex].
               Json jsonCodec = AppUtils.json;
               AppState state = AppState.INSTANCE;
               ((ElementItem) ((AppPage) AppState.getConfig().pages.get(sectionIndex)).elements.get(itemIndex)).controlShow = Boolean.parseBoolean(input);
            } else if (grandchildIndex == -1) {
               // altList child controlShow.
               Json jsonCodec = AppUtils.json;
               AppState state = AppState.INSTANCE;
               ((ElementItem) ((ElementItem) ((AppPage) AppState.getConfig().pages.get(sectionIndex)).elements.get(itemIndex)).elements.get(childIndex)).controlShow = Boolean.parseBoolean(input);
            } else {
               // altList grandchild controlShow.
               Json jsonCodec = AppUtils.json;
               AppState state = AppState.INSTANCE;
               ((ElementItem) ((ElementItem) ((ElementItem) ((AppPage) AppState.getConfig().pages.get(sectionIndex)).elements.get(itemIndex)).elements.get(childIndex)).elements.get(grandchildIndex)).controlShow = Boolean.parseBoolean(input);
            }
            // The last return of the switch; with the returns above, every branch of invoke yields
            // Unit.INSTANCE.
            return unit;
         }
      }
   }
}
