/*
 * Keeps the values selected for one SKU property and tells one optional observer after each
 * change. addProperty always appends and notifies, even when the value is already present.
 * removeProperty drops only the first match and notifies only if the value was present. The static
 * equals compares two values and treats two nulls as equal.
 */
package com.veltabex.minshengok.mall.bean;

import java.util.ArrayList;
import java.util.List;

public class SkuSinglePropertyBean {
    PropertySelectedResultObserver resultObserver ;
    private List<String> selectedProperty=new ArrayList<>();

    public void setResultObserver(PropertySelectedResultObserver observer){this.resultObserver=observer;}
    public void notifyChange(){
        if(resultObserver!=null){
            resultObserver.onPropertySelectedResultChange(this);
        }
    }
    public List<String> getSelectedProperty(){return selectedProperty;}
    /**
     * Adding a duplicate stores it twice, and one removeProperty call then leaves a copy behind.
     */
    public void addProperty(String difValue){ selectedProperty.add(difValue); notifyChange(); }
    public void removeProperty(String difValue){
        if(selectedProperty.contains(difValue)){selectedProperty.remove(difValue); notifyChange();}
    }
   public static boolean equals(Object o1,Object o2){
        return o1 == null ? o2 == null : o1.equals(o2);
    }

    public interface PropertySelectedResultObserver {
        void onPropertySelectedResultChange(SkuSinglePropertyBean singleProperty);
    }
}
