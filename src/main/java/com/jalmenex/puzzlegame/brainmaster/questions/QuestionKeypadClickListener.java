package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * One listener class serves many screens. id picks both the class that fragment is cast to and the
 * digit that gets appended. The id must match the fragment's class, or the cast throws
 * ClassCastException when the view is tapped.
 */
public final class QuestionKeypadClickListener implements View.OnClickListener {
    public final int id;
    public final Fragment fragment;

    public QuestionKeypadClickListener(int id, Fragment fragment) {
        this.id = id;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // The digit does not follow id. Id 0 appends 2, id 4 appends 6, ids 5 and 6 both append 5,
        // and id 11 appends 0.
        switch (id) {
            case 0:
                NumericEntryFragment gq0 = (NumericEntryFragment) fragment;
                int defaultValue = NumericEntryFragment.DEFAULT_VALUE;
                gq0.appendDigit(2);
                break;
            case 1:
                QuestionFragmentE gq1 = (QuestionFragmentE) fragment;
                int noValue = QuestionFragmentE.NO_VALUE;
                gq1.appendDigit(3);
                break;
            case 2:
                IntroQuestionFragment gq2 = (IntroQuestionFragment) fragment;
                int defaultFlag = IntroQuestionFragment.DEFAULT_FLAG;
                gq2.appendDigit(4);
                break;
            case 3:
                SecondQuestionFragment gq3 = (SecondQuestionFragment) fragment;
                int defaultFlagAlt = SecondQuestionFragment.defaultFlag;
                gq3.appendDigit(5);
                break;
            case 4:
                AnswerInputScreenA gq4 = (AnswerInputScreenA) fragment;
                int defaultOneB = AnswerInputScreenA.DEFAULT_VALUE;
                gq4.appendDigit(6);
                break;
            case 5:
                ChoiceQuestionFragment gq5 = (ChoiceQuestionFragment) fragment;
                int defaultValueB = ChoiceQuestionFragment.defaultValue;
                gq5.appendDigit(5);
                break;
            case 6:
                QuestionFragmentF qfe = (QuestionFragmentF) fragment;
                int noValueAlt = QuestionFragmentF.NO_VALUE;
                qfe.appendDigit(5);
                break;
            case 7:
                ProgressFragment gq6 = (ProgressFragment) fragment;
                int NONE = ProgressFragment.NONE;
                gq6.appendDigit(6);
                break;
            case 8:
                HintQuestionFragment gq7 = (HintQuestionFragment) fragment;
                int DEFAULT_ZERO = HintQuestionFragment.DEFAULT_ZERO;
                gq7.appendDigit(7);
                break;
            case 9:
                Question28Fragment gq8 = (Question28Fragment) fragment;
                int default7 = Question28Fragment.DEFAULT_FLAG;
                gq8.appendDigit(8);
                break;
            case 10:
                MatchQuestionFragment gq9 = (MatchQuestionFragment) fragment;
                int unsetValue = MatchQuestionFragment.UNSET_VALUE;
                gq9.appendDigit(9);
                break;
            case 11:
                OrderQuestionFragment gq10 = (OrderQuestionFragment) fragment;
                int defaultPval = OrderQuestionFragment.DEFAULT_INDEX;
                gq10.appendDigit(0);
                break;
            case 12:
                Question34Fragment gq11 = (Question34Fragment) fragment;
                int unsetValueD = Question34Fragment.UNSET_VALUE;
                gq11.appendDigit(1);
                break;
            case 13:
                //remove the last entered character
                Question36Fragment gq12 = (Question36Fragment) fragment;
                // Case 13 deletes instead of appending, removing only the final character, so
                // "123" becomes "12". The length check leaves an empty field as it is.
                int answerLength = gq12.answerEditText.getText().length();
                if(answerLength > 0) {
                    gq12.answerEditText.getText().delete(answerLength - 1, answerLength);
                }
                break;
            case 14:
                WordEntryFragment gq13 = (WordEntryFragment) fragment;
                int default8 = WordEntryFragment.INITIAL_VALUE;
                gq13.appendDigit(2);
                break;
            case 15:
                Question41Fragment gq14 = (Question41Fragment) fragment;
                int defaultValueC = Question41Fragment.DEFAULT_INDEX;
                gq14.appendDigit(3);
                break;
            case 16:
                PictureQuestionFragment gq15 = (PictureQuestionFragment) fragment;
                int defaultZero = PictureQuestionFragment.ZERO;
                gq15.appendDigit(4);
                break;
            case 17:
                SoundQuestionFragment gq16 = (SoundQuestionFragment) fragment;
                int defaultValueG = SoundQuestionFragment.DEFAULT_VALUE;
                gq16.appendDigit(5);
                break;
            case 18:
                SpellQuestionFragment gq17 = (SpellQuestionFragment) fragment;
                int noValueB = SpellQuestionFragment.NO_VALUE;
                gq17.appendDigit(6);
                break;
            case 19:
                Question49Fragment gq18 = (Question49Fragment) fragment;
                int default9 = Question49Fragment.DEFAULT;
                gq18.appendDigit(7);
                break;
            case 20:
                LogicQuestionFragment gq19 = (LogicQuestionFragment) fragment;
                int defaultFlagB = LogicQuestionFragment.DEFAULT_FLAG;
                gq19.appendDigit(8);
                break;
            case 21:
                PatternQuestionFragment gq20 = (PatternQuestionFragment) fragment;
                int defaultFlagC = PatternQuestionFragment.DEFAULT_FLAG;
                gq20.appendDigit(9);
                break;
            case 22:
                Question54Fragment gq21 = (Question54Fragment) fragment;
                int defaultValueF = Question54Fragment.DEFAULT_VALUE;
                gq21.appendDigit(0);
                break;
            case 23:
                SolutionQuestionFragment gq22 = (SolutionQuestionFragment) fragment;
                int defaultCount = SolutionQuestionFragment.INITIAL_COUNT;
                gq22.appendDigit(1);
                break;
            case 24:
                //remove the last entered character
                Question59Fragment gq23 = (Question59Fragment) fragment;
                // Case 24 also deletes the final character, so "80" becomes "8". The length check
                // leaves an empty field as it is.
                int answerLengthAlt = gq23.answerEditText.getText().length();
                if(answerLengthAlt > 0) {
                    gq23.answerEditText.getText().delete(answerLengthAlt - 1, answerLengthAlt);
                }
                break;
            case 25:
                TypingEntryFragment gq24 = (TypingEntryFragment) fragment;
                int defaultValueD = TypingEntryFragment.DEFAULT_VALUE;
                gq24.appendDigit(2);
                break;
            case 26:
                Question64Fragment gq25 = (Question64Fragment) fragment;
                int none = Question64Fragment.NONE;
                gq25.appendDigit(3);
                break;
            case 27:
                SequenceQuestionFragment gq26 = (SequenceQuestionFragment) fragment;
                int index0 = SequenceQuestionFragment.DEFAULT_INDEX;
                gq26.appendDigit(4);
                break;
            case 28:
                GridQuestionFragment gq27 = (GridQuestionFragment) fragment;
                int defaultValueE = GridQuestionFragment.ZERO_VALUE;
                gq27.appendDigit(5);
                break;
            // Any id outside 0 to 28, negative ones included, lands here and casts fragment to
            // TimerQuestionFragment.
            default:
                TimerQuestionFragment gq28 = (TimerQuestionFragment) fragment;
                int zeroConstant = TimerQuestionFragment.zeroConstant;
                gq28.appendDigit(6);
                break;
        }
    }
}
