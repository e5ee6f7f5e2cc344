// A stand-in for the refresh library's short-named layout type handed to its listeners.
package com.scwang.smartrefresh.layout.a;

public interface i {
}
