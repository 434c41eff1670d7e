/*
 * Data-binding model for four text properties, whose @Bindable getters return "" in place of null.
 * Each setter stores its value and then calls notifyPropertyChanged with a fixed integer id so
 * that bound views refresh. The one- and two-argument constructors set fields directly and send no
 * notification.
 */
package com.evbevel.health.bean;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

public class TestBean extends BaseObservable {
    private String title;
    private String content;
    private String select;
    private String selectOne;

    public TestBean() {
    }

     @Bindable
    public String getContent() {
        return content == null ? "" : content;
    }
    @Bindable
    public String getSelect() {
        return select == null ? "" : select;
    }
    @Bindable
    public String getSelectOne() {
        return selectOne == null ? "" : selectOne;
    }

    @Bindable
    public String getTitle() {
        return title == null ? "" : title;
    }

    public void setContent(String content) {
        this.content = content;
        // The integer passed must equal the id that data binding generated for this property, or
        // listeners bound to it are not told of the change.
        notifyPropertyChanged(1);
    }

    public void setSelect(String select) {
        this.select = select;
        notifyPropertyChanged(4);
    }

    public void setSelectOne(String selectOne) {
        this.selectOne = selectOne;
        notifyPropertyChanged(5);
    }

    public void setTitle(String title) {
        this.title = title;
        notifyPropertyChanged(6);
    }

    public TestBean(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public TestBean(String title) {
        this.title = title;
    }
}
