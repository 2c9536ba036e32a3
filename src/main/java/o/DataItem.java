/*
 * Holds a lookup entry's nameAr, nameEn and id plus a mutable list of child DataItem entries;
 * toString prints all four, nesting the children's own toString output.
 */
package o;

import java.util.ArrayList;
import java.util.List;

public class DataItem {


    String nameAr;
    int id;
    String nameEn;


    List<DataItem> subLookup = new ArrayList<DataItem>();

    @Override
    public String toString() {
        return "DataItem{" +
                "nameAr='" + nameAr + '\'' +
                ", id=" + id +
                ", nameEn='" + nameEn + '\'' +
                ", subLookup=" + subLookup +
                '}';
    }
}
