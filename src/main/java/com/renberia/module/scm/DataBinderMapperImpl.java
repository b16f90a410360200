/*
 * Resolves data-binding classes for this module's layouts in two directions: getDataBinder turns
 * an R.layout id plus a tagged root view into the matching binding, and getLayoutId turns a tag
 * string back into the R.layout id. Both rely on static tables filled when their classes load, an
 * int index per layout id here and a tag-to-id map in the nested class, which must agree entry for
 * entry with the string checks in the switch. Unknown layouts yield null or 0 rather than errors,
 * while known layouts with a missing or wrong tag throw. collectDependencies adds the library's
 * base-adapter mapper alongside this one.
 */
package com.renberia.module.scm;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding3.CountBinding;
import app.binding3.ExtraAttrEditBinding;
import app.binding3.InputFormBinding2;
import app.binding3.ItemFormBinding;
import app.binding3.MaterialDetailBinding;
import app.binding3.MaterialFrameBinding;
import app.binding3.MaterialItemBinding;
import app.binding3.MaterialItemDetailBinding;
import app.binding3.OrderItemBinding;
import app.binding3.ReportSearchBinding;
import app.binding3.ScanFormBinding2;
import app.binding3.ScanInputBinding;
import app.binding3.ScanInputBinding2;
import app.binding3.ScanListBinding;
import app.binding3.SupplyInfoBinding;
import app.binding3.WarehouseInfoBinding;

import com.renberia.report.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's sixteen layouts to their binding classes. Layout ids it does not list produce
 * null from getDataBinder.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
   /**
    * Values run from 1 to 16 and select the case in getDataBinder. A missing key reads as 0 from
    * SparseIntArray, which means the layout is not handled here.
    */
   public static final SparseIntArray layoutIdsByTag = new SparseIntArray(16);

   /**
    * Looks up the index for layoutId, then requires the root view's tag to equal that layout's tag
    * string; e.g. R.layout.activity_inventory maps to 3, and a view tagged
    * "layout/activity_inventory_0" yields a SupplyInfoBinding, while any other tag throws
    * IllegalArgumentException naming the tag it received.
    */
   @Override
   public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
      int layoutIndex = layoutIdsByTag.get(layoutId);
      // A layoutId absent from the table reads as 0, so the method returns null at once without
      // touching the view.
      if (layoutIndex > 0) {
         Object tag = view.getTag();
         // The tag is checked before the switch, so a known layout whose view has no tag fails
         // with a RuntimeException rather than the per-layout message.
         if (tag == null) {
            throw new RuntimeException("view must have a tag");
         }

         // Binding class names do not follow layout names (header_search_order builds
         // CountBinding, for example), so each case has to be read rather than inferred.
         switch(layoutIndex) {
         case 1:
            if ("layout/activity_add_material_0".equals(tag)) {
               return new ItemFormBinding(component, view);
            }

            throw new IllegalArgumentException("The tag for activity_add_material is invalid. Received: " + tag);
         case 2:
            if ("layout/activity_in_bound_0".equals(tag)) {
               return new ScanInputBinding(component, view);
            }

            throw new IllegalArgumentException("The tag for activity_in_bound is invalid. Received: " + tag);
         case 3:
            if ("layout/activity_inventory_0".equals(tag)) {
               return new SupplyInfoBinding(component, view);
            }

            throw new IllegalArgumentException("The tag for activity_inventory is invalid. Received: " + tag);
         case 4:
            if ("layout/activity_material_business_0".equals(tag)) {
               return new ScanListBinding(component, view);
            }

            throw new IllegalArgumentException("The tag for activity_material_business is invalid. Received: " + tag);
         case 5:
            if ("layout/activity_material_purchase_0".equals(tag)) {
               return new InputFormBinding2(component, view);
            }

            throw new IllegalArgumentException("The tag for activity_material_purchase is invalid. Received: " + tag);
         case 6:
            if ("layout/activity_order_add_0".equals(tag)) {
               return new ScanFormBinding2(component, view);
            }

            throw new IllegalArgumentException("The tag for activity_order_add is invalid. Received: " + tag);
         case 7:
            if ("layout/activity_order_search_0".equals(tag)) {
               return new ReportSearchBinding(component, view);
            }

            throw new IllegalArgumentException("The tag for activity_order_search is invalid. Received: " + tag);
         case 8:
            if ("layout/activity_out_bound_0".equals(tag)) {
               return new ScanInputBinding2(component, view);
            }

            throw new IllegalArgumentException("The tag for activity_out_bound is invalid. Received: " + tag);
         case 9:
            if ("layout/header_business_0".equals(tag)) {
               return new MaterialDetailBinding(component, view);
            }

            throw new IllegalArgumentException("The tag for header_business is invalid. Received: " + tag);
         case 10:
            if ("layout/header_material_query_0".equals(tag)) {
               return new MaterialFrameBinding(component, view);
            }

            throw new IllegalArgumentException("The tag for header_material_query is invalid. Received: " + tag);
         case 11:
            if ("layout/header_search_order_0".equals(tag)) {
               return new CountBinding(component, view);
            }

            throw new IllegalArgumentException("The tag for header_search_order is invalid. Received: " + tag);
         case 12:
            if ("layout/item_business_0".equals(tag)) {
               return new WarehouseInfoBinding(component, view);
            }

            throw new IllegalArgumentException("The tag for item_business is invalid. Received: " + tag);
         case 13:
            if ("layout/item_extra_attr_item_0".equals(tag)) {
               return new ExtraAttrEditBinding(component, view);
            }

            throw new IllegalArgumentException("The tag for item_extra_attr_item is invalid. Received: " + tag);
         case 14:
            if ("layout/item_material_bom_item_0".equals(tag)) {
               return new MaterialItemBinding(component, view);
            }

            throw new IllegalArgumentException("The tag for item_material_bom_item is invalid. Received: " + tag);
         case 15:
            if ("layout/item_search_order_0".equals(tag)) {
               return new OrderItemBinding(component, view);
            }

            throw new IllegalArgumentException("The tag for item_search_order is invalid. Received: " + tag);
         case 16:
            if ("layout/layout_material_card_0".equals(tag)) {
               return new MaterialItemDetailBinding(component, view);
            }

            throw new IllegalArgumentException("The tag for layout_material_card is invalid. Received: " + tag);
         default:
            return null;
         }
      } else {
         return null;
      }
   }

   /**
    * Multi-root variant that never returns a binding: it throws only when the array is non-empty,
    * the layout is one of the sixteen, and the first view has no tag, and it returns null in every
    * other case, including an empty array.
    */
   @Override
   public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
      // The length test comes first, so an empty array never reaches views[0].
      if (views.length != 0 && layoutIdsByTag.get(layoutId) > 0 && views[0].getTag() == null) {
         throw new RuntimeException("view must have a tag");
      } else {
         return null;
      }
   }

   /**
    * Returns the library's base-adapter mapper as this mapper's only dependency, so the
    * data-binding runtime can consult it as well.
    */
   @Override
   public final List<DataBinderMapper> collectDependencies() {
      // Capacity matches the mapper added below.
      ArrayList<DataBinderMapper> result = new ArrayList<>(1);
      result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
      return result;
   }

   @Override
   public final String convertBrIdToString(int localId) {
      // Null for every id.
      return null;
   }

   /**
    * Inverse of the tag check in getDataBinder: "layout/item_business_0" gives
    * R.layout.item_business, while a null or unlisted tag gives 0, the same value the
    * SparseIntArray uses for an unknown layout.
    */
   @Override
   public final int getLayoutId(String tag) {
      if (tag == null) {
         return 0;
      }
      Integer tmpVal = LayoutIdLookup.layoutIdsByTag.get(tag);
      // HashMap returns null for an absent key, so this check prevents a NullPointerException when
      // unboxing to int.
      return tmpVal == null ? 0 : tmpVal;
   }

   static {
      // Each index must match its case in getDataBinder. A new layout needs an entry here, a case in getDataBinder,
      // and a tag in LayoutIdLookup.
      layoutIdsByTag.put(R.layout.activity_add_material, 1);
      layoutIdsByTag.put(R.layout.activity_in_bound, 2);
      layoutIdsByTag.put(R.layout.activity_inventory, 3);
      layoutIdsByTag.put(R.layout.activity_material_business, 4);
      layoutIdsByTag.put(R.layout.activity_material_purchase, 5);
      layoutIdsByTag.put(R.layout.activity_order_add, 6);
      layoutIdsByTag.put(R.layout.activity_order_search, 7);
      layoutIdsByTag.put(R.layout.activity_out_bound, 8);
      layoutIdsByTag.put(R.layout.header_business, 9);
      layoutIdsByTag.put(R.layout.header_material_query, 10);
      layoutIdsByTag.put(R.layout.header_search_order, 11);
      layoutIdsByTag.put(R.layout.item_business, 12);
      layoutIdsByTag.put(R.layout.item_extra_attr_item, 13);
      layoutIdsByTag.put(R.layout.item_material_bom_item, 14);
      layoutIdsByTag.put(R.layout.item_search_order, 15);
      layoutIdsByTag.put(R.layout.layout_material_card, 16);
   }

   /**
    * Reverse table from tag string to R.layout id, used by getLayoutId. It must list the same sixteen
    * layouts as the SparseIntArray above.
    */
   public static final class LayoutIdLookup {
      /**
       * Keys carry the same "_0" suffix that the switch in getDataBinder compares against; the
       * static block below fills the map once, when this nested class is first loaded.
       */
      public static final HashMap<String, Integer> layoutIdsByTag = new HashMap<>(16);

      static {
         // Each key must be spelled exactly as in its getDataBinder case, or getLayoutId would
         // return a layout id whose view getDataBinder then rejects.
         layoutIdsByTag.put("layout/activity_add_material_0", R.layout.activity_add_material);
         layoutIdsByTag.put("layout/activity_in_bound_0", R.layout.activity_in_bound);
         layoutIdsByTag.put("layout/activity_inventory_0", R.layout.activity_inventory);
         layoutIdsByTag.put("layout/activity_material_business_0", R.layout.activity_material_business);
         layoutIdsByTag.put("layout/activity_material_purchase_0", R.layout.activity_material_purchase);
         layoutIdsByTag.put("layout/activity_order_add_0", R.layout.activity_order_add);
         layoutIdsByTag.put("layout/activity_order_search_0", R.layout.activity_order_search);
         layoutIdsByTag.put("layout/activity_out_bound_0", R.layout.activity_out_bound);
         layoutIdsByTag.put("layout/header_business_0", R.layout.header_business);
         layoutIdsByTag.put("layout/header_material_query_0", R.layout.header_material_query);
         layoutIdsByTag.put("layout/header_search_order_0", R.layout.header_search_order);
         layoutIdsByTag.put("layout/item_business_0", R.layout.item_business);
         layoutIdsByTag.put("layout/item_extra_attr_item_0", R.layout.item_extra_attr_item);
         layoutIdsByTag.put("layout/item_material_bom_item_0", R.layout.item_material_bom_item);
         layoutIdsByTag.put("layout/item_search_order_0", R.layout.item_search_order);
         layoutIdsByTag.put("layout/layout_material_card_0", R.layout.layout_material_card);
      }
   }
}
