/*
 * Abstract ViewDataBinding base that holds an order item's OrderBean, tracks no observed local
 * fields, and leaves setOrder to subclasses.
 */
package app.binding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.renberia.module.scm.order.data.bean.OrderBean;

public abstract class OrderItemBaseBinding extends ViewDataBinding {
  public OrderBean order;

  public OrderItemBaseBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }

  public abstract void setOrder(OrderBean order);
}
