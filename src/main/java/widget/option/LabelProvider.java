/*
 * Generic contract: getValue returns an object, and toLabel turns a T into a String.
 */
package widget.option;

public interface LabelProvider<T> {
    Object getValue();

    String toLabel(T t);
}
