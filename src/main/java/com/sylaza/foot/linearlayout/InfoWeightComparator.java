package com.sylaza.foot.linearlayout;

import com.sylaza.foot.tools.AInfo;

import java.util.Comparator;

final class InfoWeightComparator
    implements Comparator
{

    public final int compare(Object obj, Object obj1)
    {
        AInfo a = (AInfo)obj;
        AInfo b = (AInfo)obj1;
        AInfo c = (AInfo)obj;
        return a.Weight.compareTo(b.Weight);
    }

    InfoWeightComparator(DiaLogActivity dialogactivity)
    {
    }
}
