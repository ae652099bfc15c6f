/*
 * Turns layout ids and view tags of the base module's four data-binding layouts into binding
 * objects. getDataBinder maps a global R.layout id to a local constant and, if the root view's tag
 * names the same layout, builds its Impl class. getLayoutId goes the other way, from tag to
 * R.layout id, and convertBrIdToString names binding variable ids. A lookup for an unknown key
 * gives 0 or null, and collectDependencies names the library's base adapters mapper as the one
 * dependency.
 */
package com.talrarix.base;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talrarix.base.databinding.DialogLoadingBindingImpl;
import com.talrarix.base.databinding.DialogObrevoBindingImpl;
import com.talrarix.base.databinding.DialogOcrBindingImpl;
import com.talrarix.base.databinding.ItemOnlineServiceAudioReceiveBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import binding.BindingVariables;

/**
 * Data binding mapper of the base module's four data-binding layouts. Both app mappers list it in
 * collectDependencies. A layout here needs a LAYOUT_ constant, an entry in
 * INTERNAL_LAYOUT_ID_LOOKUP, a case in getDataBinder and a tag in InnerLayoutIdLookup.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key, which
   * getDataBinder reads as not one of these layouts.
   */
  private static final int LAYOUT_DIALOGLOADING = 1;

  private static final int LAYOUT_DIALOGOBREVO = 2;

  private static final int LAYOUT_ITEMONLINESERVICEAUDIORECEIVE = 3;

  private static final int LAYOUT_DIALOGOCR = 4;

  /**
   * Capacity 4 matches the four layouts, and the array grows if more are added.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_loading, LAYOUT_DIALOGLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_obrevo, LAYOUT_DIALOGOBREVO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_online_service_audio_receive, LAYOUT_ITEMONLINESERVICEAUDIORECEIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_ocr, LAYOUT_DIALOGOCR);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Ids of other modules' layouts are not in the table and give null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A bound root carries its layout tag, and without one there is no way to check that the
        // view is of this layout.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGLOADING: {
          // The tag must name the same layout as layoutId, so a view of another layout passed with
          // this id throws instead of binding wrongly.
          if ("layout/dialog_loading_0".equals(tag)) {
            return new DialogLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGOBREVO: {
          if ("layout/dialog_obrevo_0".equals(tag)) {
            return new DialogObrevoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_obrevo is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMONLINESERVICEAUDIORECEIVE: {
          if ("layout/item_online_service_audio_receive_0".equals(tag)) {
            return new ItemOnlineServiceAudioReceiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_online_service_audio_receive is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGOCR: {
          if ("layout/dialog_ocr_0".equals(tag)) {
            return new DialogOcrBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_ocr is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * None of the base layouts is inflated as several root views.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag counts as unknown, like a tag not in the table, and gives 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check avoids unboxing null for an unknown tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int id) {
    // SparseArray.get returns null for an id not listed.
    return InnerBrLookup.sKeys.get(id);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Capacity 1 matches the single dependency added.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Id 0 is the "_all" entry, the id data binding uses for every variable at once.
      sKeys.put(0, "_all");
      sKeys.put(BindingVariables.messageBean, "messageBean");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Keys are the tags checked in getDataBinder, and each must stay equal to the string there.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/dialog_loading_0", R.layout.dialog_loading);
      sKeys.put("layout/dialog_obrevo_0", R.layout.dialog_obrevo);
      sKeys.put("layout/item_online_service_audio_receive_0", R.layout.item_online_service_audio_receive);
      sKeys.put("layout/dialog_ocr_0", R.layout.dialog_ocr);
    }
  }
}
