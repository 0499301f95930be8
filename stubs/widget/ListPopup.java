package widget;

// Stand-in for AppCompat's ListPopupWindow: holds its drop-down list while showing.
public class ListPopup {

    public DropDownList dropDownList;
}
