/*
 * Color setters, one int each, for fill, selected, pressed, disabled and border states.
 */
package roundlayout;

public interface BorderDividerSetter {
    void setFillColor(int color);
    void setSelectedColor(int color);
    void setPressedColor(int color);
    void setDisabledColor(int color);
    void setBorderColor(int color);
}
