/*
 * Keeps a serializable two-level map from language code to key to text, and resolves lookups with
 * fallback. translate tries the requested language, then English, then returns the key itself.
 * addTranslation writes into the map, creating a language's inner map on first use.
 */
package app.ui2;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.Serializable;

import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class Translations {
   /**
    * The map passed to the constructor is stored as given, and addTranslation changes it in place.
    */
   public final Map<String, Map<String, String>> translations;
   public static final AppSerializers Companion = new AppSerializers();
   /**
    * PUBLICATION mode lets concurrent first reads build the nested map serializer more than once,
    * with a single result kept.
    */
   public static final Lazy[] $childSerializers = new Lazy[]{
      LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new LinkedHashMapSerializer(StringSerializer.INSTANCE, new LinkedHashMapSerializer(StringSerializer.INSTANCE, StringSerializer.INSTANCE)))
   };

   public Translations(LinkedHashMap translations) {
      this.translations = translations;
   }

   // Used by the generated serializer; bit 0 of the mask marks the map as present
   public Translations(int mask, Map translations) {
      if ((mask & 1) == 0) {
         this.translations = new LinkedHashMap();
      } else {
         this.translations = translations;
      }


   }

   public final String translate(String lang, String key) {
      // getClass makes null arguments throw NullPointerException before any lookup.
      lang.getClass();
      key.getClass();
      String translated = null;
      Map<String, String> langMap = (Map<String, String>)this.translations.get(lang);
      if(langMap != null) {
         translated = (String)langMap.get(key);
      }

      if (translated != null) {
         return translated;
      } else {
         // Example: suppose there is no fr entry for save and en maps save to Save. Then
         // translate(fr, save) returns Save. With no English entry either, it returns save.
         Map<String, String> enMap = (Map<String, String>)this.translations.get("en");
         String fallback;
         if(enMap != null) {
            fallback = (String)enMap.get(key);
         } else {
            fallback = null;
         }

         return fallback != null ? fallback : key;
      }
   }

   public final void addTranslation(String lang, String key, String value) {
      lang.getClass();
      key.getClass();
      value.getClass();
      Map<String, String> map = (Map)this.translations.get(lang);
      Object target = map;
      if(map == null) {
         target = new LinkedHashMap<>();
         this.translations.put(lang, (Map)target);
      }

      ((Map<String, String>)target).put(key, value);
   }

   public Translations() {
      this(new LinkedHashMap());
   }
}
