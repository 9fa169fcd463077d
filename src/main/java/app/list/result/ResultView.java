/*
 * Callback through which a presenter shows one AccountBinding result.
 */
package app.list.result;

import app.proto.AccountBinding;

public interface ResultView {
        void showResult(AccountBinding result);
}
