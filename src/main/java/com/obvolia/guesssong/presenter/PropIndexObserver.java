/*
 * Reads a prop index string from the response. For "0", "1" or "2" it reloads the prop counts and
 * tells the main game view which prop was gained. Any other value, including an empty string, does
 * nothing, and errors are ignored.
 */
package com.obvolia.guesssong.presenter;

import com.obvolia.guesssong.base.BaseRespObserver;
import com.obvolia.guesssong.bean.BaseObjectBean;
import com.obvolia.guesssong.view.MainGameView;

class PropIndexObserver extends BaseRespObserver<BaseObjectBean<String>> {

    final GamePresenter presenter;

    PropIndexObserver(GamePresenter gamePresenter) {
        this.presenter = gamePresenter;
    }

    public void success(BaseObjectBean<String> baseObjectBean) {
        String data = baseObjectBean.getData();
        int i = -1;
        // The hash switch maps each accepted string to a case number: "" to 0, "0" to 1, "1" to 2,
        // "2" to 3. Anything else stays -1 and reaches the default return.
        int hashCode = data.hashCode();
        if (hashCode != 0) {
            switch (hashCode) {
                // 48, 49 and 50 are the Java hash codes of "0", "1" and "2". The equals check
                // rejects other strings that share a hash, so "1" yields case 2 and then
                // getAProp(1).
                case 48:
                    if (data.equals("0")) {
                        i = 1;
                        break;
                    }
                    break;
                case 49:
                    if (data.equals("1")) {
                        i = 2;
                        break;
                    }
                    break;
                case 50:
                    if (data.equals("2")) {
                        i = 3;
                        break;
                    }
                    break;
            }
        } else if (data.equals("")) {
            i = 0;
        }
        if (i != 0) {
            switch (i) {
                case 1:
                case 2:
                case 3:
                    // The prop counts are reloaded (loadShareInfo asks for my props) before the view
                    // gets the prop index, so "2" gives getAProp(2).
                    this.presenter.loadShareInfo();
                    ((MainGameView) this.presenter.mView.get()).getAProp(Integer.parseInt(baseObjectBean.getData()));
                    return;
                default:
                    return;
            }
        }
    }

    public void respError(int i, String str) {
    }

    public void netError(Throwable th) {
    }
}
