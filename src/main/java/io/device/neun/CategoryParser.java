/*
 * Turns a category JSON string, given either as a bare array or as an object holding a "content"
 * array, into a list of CategoryModel objects. Each entry gets its id, name, position and stream
 * type. It is then matched twice against a country list saved as JSON in preferences, once by name
 * and once by id. It is flagged hidden or locked when its name appears in the matching caller
 * list. Input that is not a string yields null, and any failure during parsing also yields null
 * instead of a partial list.
 */
package io.device.neun;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.dorvobex.purplesdk.sdkmodels.PSCountryModel;
import com.dorvobex.purplesdk.sdkmodels.entity_models.CategoryModel;
import com.dorvobex.purplesdk.sdknums.PSStreamType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class CategoryParser {
    /**
     * The long argument is copied onto every model as its connection id; lockCategory and
     * hiddenCategory are read as lists of category names and must be non-null, or the Kotlin
     * checks throw before the try block is reached.
     */
    public static final ArrayList toCategoryModels(Object obj, PSStreamType streamType, long j, List lockCategory, List hiddenCategory) {
        String str;

        Intrinsics.checkNotNullParameter(streamType, "streamType");
        Intrinsics.checkNotNullParameter(lockCategory, "lockCategory");
        Intrinsics.checkNotNullParameter(hiddenCategory, "hiddenCategory");
        // Any non-String input, including null, returns null before preferences are touched.
        if (obj instanceof String) {
            str = (String) obj;
        } else {
            str = null;
        }
        if (str == null) {
            return null;
        }
        ArrayList arrayList = new ArrayList();
        try {
            // If the preference store was never set up, this throws inside the try block, so the
            // whole call returns null.
            SharedPreferences sharedPreferences = PreferenceStore.pref;
            if (sharedPreferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("pref");
                sharedPreferences = null;
            }
            String string = sharedPreferences.getString("PS_KEY_COUNTRY", "");
            List list = null;
            // A missing or empty saved country string gives an empty list; otherwise Gson decodes
            // it with the token's element type.
            if (string == null || string.length() == 0) {
                list = EmptyListHolder.EMPTY;
            } else {
                Object jsonToList = new Gson().fromJson(string, new CountryListToken().getType());
                Intrinsics.checkNotNullExpressionValue(jsonToList, "fromJson(...)");
                list = (List) jsonToList;
            }
            // This parse only decides which shape the text has; malformed JSON throws here and
            // ends in the catch below.
            JsonElement parse = new JsonParser().parse(str);
            if (parse.isJsonObject()) {
                // For an object, a missing or non-array "content" key makes the result null rather
                // than an empty list.
                JSONArray optJSONArray = new JSONObject(str).optJSONArray("content");
                if (optJSONArray != null) {
                    Intrinsics.checkNotNull(optJSONArray);
                    int length = optJSONArray.length();
                    // Example: {"content":[{"category_id":"7","category_name":"News"}]} yields one
                    // model with id 7, name News and category index 0.
                    for (int i = 0; i < length; i++) {
                        JSONObject jSONObject = optJSONArray.getJSONObject(i);
                        CategoryModel categoryModel = new CategoryModel();
                        categoryModel.setConnectionId(j);
                        categoryModel.setCategoryIndex(i);
                        Intrinsics.checkNotNull(jSONObject);
                        categoryModel.setCategoryId(JsonUtils.readString(jSONObject, "category_id"));
                        categoryModel.setCategoryName(JsonUtils.readString(jSONObject, "category_name"));
                        categoryModel.setStreamType(streamType);

                        // A null name or id fails these checks and throws, which turns the whole
                        // result into null, not just this entry.
                        String categoryName = categoryModel.getCategoryName();
                        Intrinsics.checkNotNull(categoryName);
                        PSCountryModel pSCountryModel = ChannelMapper.countryForCategoryName(list, categoryName);

                        categoryModel.setCountryName(pSCountryModel.getCountry_name());
                        categoryModel.setCountryCode(pSCountryModel.getCountry_code());
                        categoryModel.setCategoryImage(pSCountryModel.getCategory_image());
                        categoryModel.setCountryIndex(pSCountryModel.getCountry_index());
                        String categoryId = categoryModel.getCategoryId();
                        Intrinsics.checkNotNull(categoryId);
                        // The id-based match is applied after the name-based one, so its image and
                        // index replace those set just above.
                        PSCountryModel pSCountryModelL = ChannelMapper.countryForCategoryId(list, categoryId);
                        categoryModel.setCountryNameByCatId(pSCountryModelL.getCountry_name());
                        categoryModel.setCountryCodeByCatId(pSCountryModelL.getCountry_code());
                        categoryModel.setCategoryImage(pSCountryModelL.getCategory_image());
                        categoryModel.setCountryIndex(pSCountryModelL.getCountry_index());

                        // Linear search for an exact, case-sensitive name match; obj ends as the
                        // match or null, and that alone sets the hidden flag. For example, with
                        // hiddenCategory ["News"] an entry named "News" is hidden and one named
                        // "news" is not.
                        Iterator it = hiddenCategory.iterator();
                        while (true) {
                            if (!it.hasNext()) {
                                obj = null;
                                break;
                            }
                            obj = it.next();
                            if (Intrinsics.areEqual((String) obj, categoryModel.getCategoryName())) {
                                break;
                            }
                        }
                        categoryModel.setHidden(obj != null);

                        // The same search over lockCategory, reusing obj, decides the parental
                        // control flag.
                        Iterator it2 = lockCategory.iterator();
                        while (true) {
                            if (!it2.hasNext()) {
                                obj = null;
                                break;
                            }
                            obj = it2.next();
                            if (Intrinsics.areEqual((String) obj, categoryModel.getCategoryName())) {
                                break;
                            }
                        }
                        categoryModel.setParental_control(obj != null);

                        arrayList.add(categoryModel);
                    }
                } else {
                    arrayList = null;
                }
            } else if (parse.isJsonArray()) {
                // For a bare array, every element must be a JSON object; each is mapped exactly as
                // in the object branch.
                JSONArray jSONArray = new JSONArray(str);
                int length2 = jSONArray.length();
                for (int i2 = 0; i2 < length2; i2++) {
                    JSONObject jSONObject2 = jSONArray.getJSONObject(i2);
                    CategoryModel categoryModel2 = new CategoryModel();
                    categoryModel2.setConnectionId(j);
                    categoryModel2.setCategoryIndex(i2);
                    Intrinsics.checkNotNull(jSONObject2);
                    categoryModel2.setCategoryId(JsonUtils.readString(jSONObject2, "category_id"));
                    categoryModel2.setCategoryName(JsonUtils.readString(jSONObject2, "category_name"));
                    categoryModel2.setStreamType(streamType);

                    String categoryName2 = categoryModel2.getCategoryName();
                    Intrinsics.checkNotNull(categoryName2);
                    PSCountryModel pSCountryModel2 = ChannelMapper.countryForCategoryName(list, categoryName2);

                    categoryModel2.setCountryName(pSCountryModel2.getCountry_name());
                    categoryModel2.setCountryCode(pSCountryModel2.getCountry_code());
                    categoryModel2.setCategoryImage(pSCountryModel2.getCategory_image());
                    categoryModel2.setCountryIndex(pSCountryModel2.getCountry_index());
                    String categoryId2 = categoryModel2.getCategoryId();
                    Intrinsics.checkNotNull(categoryId2);
                    PSCountryModel pSCountryModelL2 = ChannelMapper.countryForCategoryId(list, categoryId2);
                    categoryModel2.setCountryNameByCatId(pSCountryModelL2.getCountry_name());
                    categoryModel2.setCountryCodeByCatId(pSCountryModelL2.getCountry_code());
                    categoryModel2.setCategoryImage(pSCountryModelL2.getCategory_image());
                    categoryModel2.setCountryIndex(pSCountryModelL2.getCountry_index());
                    Iterator it3 = hiddenCategory.iterator();
                    while (true) {
                        if (!it3.hasNext()) {
                            obj = null;
                            break;
                        }
                        obj = it3.next();
                        if (Intrinsics.areEqual((String) obj, categoryModel2.getCategoryName())) {
                            break;
                        }
                    }
                    categoryModel2.setHidden(obj != null);
                    Iterator it4 = lockCategory.iterator();
                    while (true) {
                        if (!it4.hasNext()) {
                            obj = null;
                            break;
                        }
                        obj = it4.next();
                        if (Intrinsics.areEqual((String) obj, categoryModel2.getCategoryName())) {
                            break;
                        }
                    }
                    categoryModel2.setParental_control(obj != null);
                    arrayList.add(categoryModel2);
                }
            } else {
                arrayList = null;
            }
            return arrayList;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
