/*
 * Reads and writes fields shared by four SDK content models (categories, live channels, movies and
 * series) through instanceof chains on an untyped object. Each getter falls back to an empty
 * string or false when the object is none of the types it checks. Category models take part only
 * in the category id, category name and parental control lookups. Callers can therefore pass any
 * list item without knowing its concrete type.
 */
package io.device.neun;

import com.dorvobex.purplesdk.sdkmodels.entity_models.CategoryModel;
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel;
import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel;
import com.dorvobex.purplesdk.sdkmodels.entity_models.VodModel;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class ContentModelUtils {
    /**
     * @return categoryID, or an empty string for unsupported models
     */
  @NonNull
  public static final String getCategoryId(@NonNull Object model) {
    // Starts as the empty string, so any object that is not one of the four models yields "".
    String result = "";
    if (model instanceof CategoryModel) {
      result = ((CategoryModel)model).getCategoryId();
    } else if (model instanceof LiveChannelModel) {
      result = ((LiveChannelModel)model).getCategory_id();
    } else if (model instanceof VodModel) {
      result = ((VodModel)model).getCategory_id();
    } else if (model instanceof SeriesModel) {
      result = ((SeriesModel)model).getCategory_id();
    }

    return result;
  }

  /**
   * @return categoryID as getCategoryId gives it, for callers that take it as nullable
   */
  @Nullable
  public static final String getCategoryId2(@NonNull Object model) {
    // Returns exactly what getCategoryId gives; only the nullability annotation differs.
    return getCategoryId(model);
  }

  /**
   * @return categoryName, or an empty string for unsupported models
   */
  @NonNull
  public static final String getCategoryName(@NonNull Object model) {
    // Has the same fallback as getCategoryId: any unsupported object yields "".
    String result = "";
    if (model instanceof CategoryModel) {
      result = ((CategoryModel)model).getCategoryName();
    } else if (model instanceof LiveChannelModel) {
      result = ((LiveChannelModel)model).getCategory_name();
    } else if (model instanceof VodModel) {
      result = ((VodModel)model).getCategory_name();
    } else if (model instanceof SeriesModel) {
      result = ((SeriesModel)model).getCategory_name();
    }

    return result;
  }

  /**
   * @return favourite
   */
  public static final boolean isFavourite(@NonNull Object model) {
    // Category models are not checked, so a category always reports false here.
    boolean result = false;
    if (model instanceof LiveChannelModel) {
      result = ((LiveChannelModel)model).getFavourite();
    } else if (model instanceof VodModel) {
      result = ((VodModel)model).getFavourite();
    } else if (model instanceof SeriesModel) {
      result = ((SeriesModel)model).getFavourite();
    }

    return result;
  }

  /**
   * @return name
   */
  @NonNull
  public static final String getName(@NonNull Object model) {
    // Category models are not checked, so a category yields "".
    String result = "";
    if (model instanceof LiveChannelModel) {
      result = ((LiveChannelModel)model).getName();
    } else if (model instanceof VodModel) {
      result = ((VodModel)model).getName();
    } else if (model instanceof SeriesModel) {
      result = ((SeriesModel)model).getName();
    }

    return result;
  }

  /**
   * @return parental_control
   */
  public static final boolean isParentalControl(@NonNull Object model) {
    // The only flag lookup that also covers categories, so a locked category reports true.
    boolean result = false;
    if (model instanceof CategoryModel) {
      result = ((CategoryModel)model).getParental_control();
    } else if (model instanceof LiveChannelModel) {
      result = ((LiveChannelModel)model).getParental_control();
    } else if (model instanceof VodModel) {
      result = ((VodModel)model).getParental_control();
    } else if (model instanceof SeriesModel) {
      result = ((SeriesModel)model).getParental_control();
    }

    return result;
  }

  /**
   * @return IconUrl
   */
  @NonNull
  public static final String getIconUrl(@NonNull Object model) {
    String result = "";
    if (model instanceof LiveChannelModel) {
      result = ((LiveChannelModel)model).getStream_icon();
    } else if (model instanceof VodModel) {
      result = ((VodModel)model).getStream_icon();
    } else if (model instanceof SeriesModel) {
      // Series have no stream icon, so their cover image is used in its place.
      result = ((SeriesModel)model).getCover();
    }

    return result;
  }

  /**
   * @return streamId
   */
  @NonNull
  public static final String getStreamId(@NonNull Object model) {
    String result = "";
    if (model instanceof LiveChannelModel) {
      result = ((LiveChannelModel)model).getStream_id();
    } else if (model instanceof VodModel) {
      result = ((VodModel)model).getStream_id();
    } else if (model instanceof SeriesModel) {
      // For series the series id stands in for the stream id, so all three content types give one
      // identifier.
      result = ((SeriesModel)model).getSeries_id();
    }

    return result;
  }

  /**
   * @return boolean
   *
   * Returns true if the name is a special category name like Favourites, Recently Watched, ALL
   */
  public static final boolean isSpecialCategory(@NonNull String categoryName) {
    // The match is exact and case sensitive against seven fixed labels, so "All" or "all" returns
    // false while "ALL" returns true.
    return  Intrinsics.areEqual(categoryName, "Favourites") || Intrinsics.areEqual(categoryName, "Recently Watched") ||
            Intrinsics.areEqual(categoryName, "ALL") || Intrinsics.areEqual(categoryName, "All Channels") ||
            Intrinsics.areEqual(categoryName, "All Movies") ||
            Intrinsics.areEqual(categoryName, "All Series") ||
            Intrinsics.areEqual(categoryName, "Recently Added");
  }

  /**
   * Set favourite
   */
  public static final void setFavourite(@NonNull Object model, boolean favourite) {
    // Any other type, including a category, is ignored without error and left unchanged.
    if (model instanceof LiveChannelModel) {
      ((LiveChannelModel)model).setFavourite(favourite);
    } else if (model instanceof VodModel) {
      ((VodModel)model).setFavourite(favourite);
    } else if (model instanceof SeriesModel) {
      ((SeriesModel)model).setFavourite(favourite);
    }

  }
}
