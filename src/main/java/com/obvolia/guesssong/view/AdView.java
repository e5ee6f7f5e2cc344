/*
 * Extends BaseView without adding methods, so implementers need only BaseView's members.
 */
package com.obvolia.guesssong.view;

import com.obvolia.guesssong.base.BaseView;

public interface AdView extends BaseView {
}
