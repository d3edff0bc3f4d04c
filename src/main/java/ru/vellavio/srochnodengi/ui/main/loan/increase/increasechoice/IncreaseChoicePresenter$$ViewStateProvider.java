/*
 * Supplies the Moxy view state for the increase-choice presenter: each getViewState call returns a
 * new IncreaseChoiceView$$State instance.
 */
package ru.vellavio.srochnodengi.ui.main.loan.increase.increasechoice;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class IncreaseChoicePresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new IncreaseChoiceView$$State();
    }
}
