// A stand-in for the adapter library's short-named node-entity marker, the item type of the
// project's own provider g/d_2.kt.
package com.chad.library.adapter.base.c.a;

public interface b_2 {
}
