/*
 * Orders map entries by String.compareTo on their keys, ignoring the values;
 * RequestSigner.sortParams sorts with it.
 */
package com.obvolia.guesssong.util;

import java.util.Comparator;
import java.util.Map;

class EntryKeyComparator implements Comparator<Map.Entry<String, Object>> {

    @Override
    public int compare(Map.Entry<String, Object> me1, Map.Entry<String, Object> me2) {
        return me1.getKey().compareTo(me2.getKey());
    }

}
