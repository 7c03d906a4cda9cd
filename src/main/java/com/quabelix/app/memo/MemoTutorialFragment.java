/*
 * Shows a step-by-step tutorial over a memo screen, for a mode given at creation: modes 0, 1 and 2
 * run the shopping, snap and free walkthroughs, and modes 3, 4 and 5 show a single help step. When
 * the fragment is created it puts sample data into the child fragment passed to newInstance and
 * hands a new input fragment to the host activity. Two optional intro panels come first; after
 * them, each tap on the root view calls the mode's step method. That method uses the shared
 * canvasCount to pick, show and log the next step, and once the steps run out it removes the
 * sample data and then the fragment itself. The close button does the same cleanup at any time.
 */
package com.quabelix.app.memo;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.quabelix.app.databinding.FragmentMemoTutorialBinding;

import jp.co.dratara.basefw.analytics.KtTreasureDataSender;

public class MemoTutorialFragment extends Fragment {

    private FragmentMemoTutorialBinding binding;
    /**
     * Lets the anonymous click listeners remove this fragment, because inside them `this` refers
     * to the listener.
     */
    private final MemoTutorialFragment mFragment = this;
    /**
     * Defaults to 0 (shopping) when the arguments carry no mode. It is read only in onCreateView,
     * so the mode stays fixed for the fragment's whole life.
     */
    private int tutorialMode = 0;
    private boolean isShowIntro = false;
    /**
     * Index of the next step to show, shared by all four step methods. A mode reaches only one of
     * those methods, so the index is never mixed between flows. Each shown step adds one; the call
     * after a flow's last step closes the tutorial.
     */
    private int canvasCount = 0;
    /**
     * Starts true so that root taps are ignored while the intro panels are up. It is cleared when
     * the intro is skipped or its start button is pressed.
     */
    private boolean isIntroShowed = true;

    private static final String ARG_MODE = "tutorialMode";
    private static final String ARG_SHOW_INTRO = "isShowIntro";

    // 表示中の子フラグメント
    private Fragment memoChildFragment;

    // 買い物入力フラグメント
    private MemoShoppingInputFragment memoInputFragment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        binding = FragmentMemoTutorialBinding.inflate(inflater, container, false);

        // With no arguments the field defaults stay in place: mode 0 and no intro.
        Bundle args = getArguments();
        if (args != null) {
            tutorialMode = args.getInt(ARG_MODE, tutorialMode);
            isShowIntro = args.getBoolean(ARG_SHOW_INTRO, isShowIntro);
        }

        // Runs before any step is shown, so the child holds tutorial data from the start. If the
        // child is null or of another type, nothing is set.
        setSampleData();

        // A new input fragment is built on every view creation and passed to the host. The cast
        // means the host must be a MemoActivity; if there is no activity yet, the handoff is
        // skipped.
        memoInputFragment = MemoShoppingInputFragment
                .newInstance(2, null, "");

        if(getActivity() != null){
            ((MemoActivity)getActivity()).showMemoCandidate(memoInputFragment);
        }

        // Shows the first intro panel and logs its view event. Modes 0/3, 1/4 and 2/5 share the
        // shopping, snap and free event families in every listener below.
        if (isShowIntro) {
            binding.tutorial1.setVisibility(View.VISIBLE);
            if (tutorialMode == 0 || tutorialMode == 3) {
                KtTreasureDataSender.sendMEMO_1_MEMOLIST_TUTORIAL_B_MEMO_TUTORIAL_0();
            }
            if (tutorialMode == 1 || tutorialMode == 4) {
                KtTreasureDataSender.sendMEMO_1_2_SNAPMEMO_TUTORIAL_B_MEMO_TUTORIAL_0();
            }
            if (tutorialMode == 2 || tutorialMode == 5) {
                KtTreasureDataSender.sendMEMO_1_3_FREEMEMO_TUTORIAL_B_MEMO_TUTORIAL_0();
            }
        } else {
            // Skipping the intro hides both panels, and modes 0–2 show their first step at once.
            // Modes 3–5 show nothing until the first root tap calls helpTutorial.
            binding.tutorial1.setVisibility(View.GONE);
            binding.tutorial2.setVisibility(View.GONE);

            if (tutorialMode == 0) {
                shoppingTutorial();
            }
            if (tutorialMode == 1) {
                snapTutorial();
            }
            if (tutorialMode == 2) {
                freeTutorial();
            }

            isIntroShowed = false;
        }

        // Moves from intro panel 1 to panel 2 and logs step _1 for the mode's event family.
        binding.tutorial1NextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.tutorial1.setVisibility(View.GONE);
                binding.tutorial2.setVisibility(View.VISIBLE);

                if (tutorialMode == 0 || tutorialMode == 3) {
                    KtTreasureDataSender.sendMEMO_1_MEMOLIST_TUTORIAL_B_MEMO_TUTORIAL_1();
                }
                if (tutorialMode == 1 || tutorialMode == 4) {
                    KtTreasureDataSender.sendMEMO_1_2_SNAPMEMO_TUTORIAL_B_MEMO_TUTORIAL_1();
                }
                if (tutorialMode == 2 || tutorialMode == 5) {
                    KtTreasureDataSender.sendMEMO_1_3_FREEMEMO_TUTORIAL_B_MEMO_TUTORIAL_1();
                }
            }
        });

        // Hides panel 2 and shows step 0 of the mode's flow. Only after that is isIntroShowed
        // cleared, so later root taps go on from step 1.
        binding.tutorial2StartBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.tutorial2.setVisibility(View.GONE);

                if (tutorialMode == 0) {
                    shoppingTutorial();
                }
                if (tutorialMode == 1) {
                    snapTutorial();
                }
                if (tutorialMode == 2) {
                    freeTutorial();
                }
                if (tutorialMode == 3 || tutorialMode == 4 || tutorialMode == 5) {
                    helpTutorial();
                }

                isIntroShowed = false;
            }
        });

        // Each tap moves one step. Example for mode 0 after the intro: the start button shows step
        // 0 (canvasCount 0→1), taps take it 1→2, 2→3, 3→4 and 4→5, and the next tap, with
        // canvasCount at 5, falls into the closing branch.
        binding.layoutRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isIntroShowed) {
                    return;
                }

                if (tutorialMode == 0) {
                    shoppingTutorial();
                }
                if (tutorialMode == 1) {
                    snapTutorial();
                }
                if (tutorialMode == 2) {
                    freeTutorial();
                }
                if (tutorialMode == 3 || tutorialMode == 4 || tutorialMode == 5) {
                    helpTutorial();
                }
            }
        });

        // Closes at any point: it logs the close event for the mode's family, removes the sample
        // data, and then removes this fragment through the parent manager.
        binding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tutorialMode == 0 || tutorialMode == 3) {
                    KtTreasureDataSender.sendMEMO_1_MEMOLIST_TUTORIAL_B_BATSU();
                }
                if (tutorialMode == 1 || tutorialMode == 4) {
                    KtTreasureDataSender.sendMEMO_1_2_SNAPMEMO_TUTORIAL_B_BATSU();
                }
                if (tutorialMode == 2 || tutorialMode == 5) {
                    KtTreasureDataSender.sendMEMO_1_3_FREEMEMO_TUTORIAL_B_BATSU();
                }

                removeSampleData();

                getParentFragmentManager().beginTransaction().remove(mFragment).commit();
            }
        });

        return binding.getRoot();
    }

    // サンプルデータ設定
    private void setSampleData() {
        // An instanceof check on a null child is false, so a missing child is skipped without
        // error. At most one branch matches a given child.
        if (memoChildFragment instanceof MemoShoppingFragment) {
            ((MemoShoppingFragment) memoChildFragment).setTutorialData();
        }
        if (memoChildFragment instanceof MemoSnapFragment) {
            ((MemoSnapFragment) memoChildFragment).setTutorialData();
        }
        if (memoChildFragment instanceof MemoFreeFragment) {
            ((MemoFreeFragment) memoChildFragment).setTutorialData();
        }
    }

    // サンプルデータ削除
    private void removeSampleData() {
        // For a shopping child, the input fragment handed to the activity is removed together with
        // the sample data.
        if (memoChildFragment instanceof MemoShoppingFragment) {
            getParentFragmentManager().beginTransaction().remove(memoInputFragment).commit();
            ((MemoShoppingFragment) memoChildFragment).removeTutorialData();
        }
        if (memoChildFragment instanceof MemoSnapFragment) {
            ((MemoSnapFragment) memoChildFragment).removeTutorialData();
        }
        if (memoChildFragment instanceof MemoFreeFragment) {
            ((MemoFreeFragment) memoChildFragment).removeTutorialData();
        }
    }

    /**
     * 買い物メモのチュートリアルを表示
     */
    private void shoppingTutorial() {
        // Each branch clears the previous highlight with removeAllViews, hides the last step's
        // views and shows the next ones. It then adds a new CanvasView with a step-specific second
        // argument, advances canvasCount and logs events _2 to _6 in order. Only the first branch
        // makes the canvas visible and the root transparent; later steps rely on that.
        if (canvasCount == 0) {
            binding.layoutRoot.setBackgroundColor(Color.TRANSPARENT);
            binding.canvasLayout.setVisibility(View.VISIBLE);
            binding.shoppingText3.setVisibility(View.VISIBLE);
            binding.shoppingImage3.setVisibility(View.VISIBLE);
            CanvasView circle = new CanvasView(requireActivity(), 10);
            binding.canvasLayout.addView(circle);
            canvasCount++;
            KtTreasureDataSender.sendMEMO_1_MEMOLIST_TUTORIAL_B_MEMO_TUTORIAL_2();
        } else if (canvasCount == 1) {
            binding.canvasLayout.removeAllViews();
            binding.shoppingText3.setVisibility(View.GONE);
            binding.shoppingImage3.setVisibility(View.GONE);
            binding.shoppingText4.setVisibility(View.VISIBLE);
            binding.shoppingImage4.setVisibility(View.VISIBLE);
            CanvasView circle = new CanvasView(requireActivity(), 11);
            binding.canvasLayout.addView(circle);
            canvasCount++;
            KtTreasureDataSender.sendMEMO_1_MEMOLIST_TUTORIAL_B_MEMO_TUTORIAL_3();
        } else if (canvasCount == 2) {
            binding.canvasLayout.removeAllViews();
            binding.shoppingText4.setVisibility(View.GONE);
            binding.shoppingImage4.setVisibility(View.GONE);
            // The input fragment is shown only at this step (canvasCount 2). The next step removes
            // it through the parent manager.
            memoInputFragment.setVisibility(View.VISIBLE);
            binding.shoppingText5.setVisibility(View.VISIBLE);
            CanvasView circle = new CanvasView(requireActivity(), 12);
            binding.canvasLayout.addView(circle);
            canvasCount++;
            KtTreasureDataSender.sendMEMO_1_MEMOLIST_TUTORIAL_B_MEMO_TUTORIAL_4();
        } else if (canvasCount == 3) {
            binding.canvasLayout.removeAllViews();
            // Removal is committed asynchronously, so the fragment may still be attached when the
            // rest of this branch runs.
            getParentFragmentManager().beginTransaction().remove(memoInputFragment).commit();
            binding.shoppingText5.setVisibility(View.GONE);
            binding.helpText.setVisibility(View.VISIBLE);
            binding.helpImage.setVisibility(View.VISIBLE);
            CanvasView circle = new CanvasView(requireActivity(), 100);
            binding.canvasLayout.addView(circle);
            canvasCount++;
            KtTreasureDataSender.sendMEMO_1_MEMOLIST_TUTORIAL_B_MEMO_TUTORIAL_5();
        } else if (canvasCount == 4) {
            binding.canvasLayout.removeAllViews();
            binding.helpText.setVisibility(View.GONE);
            binding.helpImage.setVisibility(View.GONE);
            binding.shareText.setVisibility(View.VISIBLE);
            binding.shareImage.setVisibility(View.VISIBLE);
            CanvasView circle = new CanvasView(requireActivity(), 101);
            binding.canvasLayout.addView(circle);
            canvasCount++;
            KtTreasureDataSender.sendMEMO_1_MEMOLIST_TUTORIAL_B_MEMO_TUTORIAL_6();
        } else {
            // Reached on the call after step 4 (canvasCount 5). It cleans up in the same order as
            // the close button.
            removeSampleData();
            getParentFragmentManager().beginTransaction().remove(mFragment).commit();
        }
    }

    /**
     * スナップメモのチュートリアルを表示
     */
    private void snapTutorial() {
        // Same five-step shape as the shopping flow, without the input fragment. The last two
        // steps use the same help and share views and CanvasView arguments 100 and 101 as the
        // other flows.
        if (canvasCount == 0) {
            binding.layoutRoot.setBackgroundColor(Color.TRANSPARENT);
            binding.canvasLayout.setVisibility(View.VISIBLE);
            binding.snapText3.setVisibility(View.VISIBLE);
            CanvasView circle = new CanvasView(requireActivity(), 20);
            binding.canvasLayout.addView(circle);
            canvasCount++;
            KtTreasureDataSender.sendMEMO_1_2_SNAPMEMO_TUTORIAL_B_MEMO_TUTORIAL_2();
        } else if (canvasCount == 1) {
            binding.canvasLayout.removeAllViews();
            binding.snapText3.setVisibility(View.GONE);
            binding.snapText4.setVisibility(View.VISIBLE);
            binding.snapImage4.setVisibility(View.VISIBLE);
            CanvasView circle = new CanvasView(requireActivity(), 21);
            binding.canvasLayout.addView(circle);
            canvasCount++;
            KtTreasureDataSender.sendMEMO_1_2_SNAPMEMO_TUTORIAL_B_MEMO_TUTORIAL_3();
        } else if (canvasCount == 2) {
            binding.canvasLayout.removeAllViews();
            binding.snapText4.setVisibility(View.GONE);
            binding.snapImage4.setVisibility(View.GONE);
            binding.snapText5.setVisibility(View.VISIBLE);
            binding.snapImage5.setVisibility(View.VISIBLE);
            CanvasView circle = new CanvasView(requireActivity(), 22);
            binding.canvasLayout.addView(circle);
            canvasCount++;
            KtTreasureDataSender.sendMEMO_1_2_SNAPMEMO_TUTORIAL_B_MEMO_TUTORIAL_4();
        } else if (canvasCount == 3) {
            binding.canvasLayout.removeAllViews();
            binding.snapText5.setVisibility(View.GONE);
            binding.snapImage5.setVisibility(View.GONE);
            binding.helpText.setVisibility(View.VISIBLE);
            binding.helpImage.setVisibility(View.VISIBLE);
            CanvasView circle = new CanvasView(requireActivity(), 100);
            binding.canvasLayout.addView(circle);
            canvasCount++;
            KtTreasureDataSender.sendMEMO_1_2_SNAPMEMO_TUTORIAL_B_MEMO_TUTORIAL_5();
        } else if (canvasCount == 4) {
            binding.canvasLayout.removeAllViews();
            binding.helpText.setVisibility(View.GONE);
            binding.helpImage.setVisibility(View.GONE);
            binding.shareText.setVisibility(View.VISIBLE);
            binding.shareImage.setVisibility(View.VISIBLE);
            CanvasView circle = new CanvasView(requireActivity(), 101);
            binding.canvasLayout.addView(circle);
            canvasCount++;
            KtTreasureDataSender.sendMEMO_1_2_SNAPMEMO_TUTORIAL_B_MEMO_TUTORIAL_6();
        } else {
            removeSampleData();
            getParentFragmentManager().beginTransaction().remove(mFragment).commit();
        }
    }

    /**
     * フリーメモのチュートリアルを表示
     */
    private void freeTutorial() {
        // Only three steps: one free-memo step, then the shared help step (logged as _3) and the
        // share step (logged as _4). The call at canvasCount 3 closes.
        if (canvasCount == 0) {
            binding.layoutRoot.setBackgroundColor(Color.TRANSPARENT);
            binding.canvasLayout.setVisibility(View.VISIBLE);
            binding.freeText3.setVisibility(View.VISIBLE);
            binding.freeImage3.setVisibility(View.VISIBLE);
            CanvasView circle = new CanvasView(requireActivity(), 30);
            binding.canvasLayout.addView(circle);
            canvasCount++;
            KtTreasureDataSender.sendMEMO_1_3_FREEMEMO_TUTORIAL_B_MEMO_TUTORIAL_2();
        } else if (canvasCount == 1) {
            binding.canvasLayout.removeAllViews();
            binding.freeText3.setVisibility(View.GONE);
            binding.freeImage3.setVisibility(View.GONE);
            binding.helpText.setVisibility(View.VISIBLE);
            binding.helpImage.setVisibility(View.VISIBLE);
            CanvasView circle = new CanvasView(requireActivity(), 100);
            binding.canvasLayout.addView(circle);
            canvasCount++;
            KtTreasureDataSender.sendMEMO_1_3_FREEMEMO_TUTORIAL_B_MEMO_TUTORIAL_3();
        } else if (canvasCount == 2) {
            binding.canvasLayout.removeAllViews();
            binding.helpText.setVisibility(View.GONE);
            binding.helpImage.setVisibility(View.GONE);
            binding.shareText.setVisibility(View.VISIBLE);
            binding.shareImage.setVisibility(View.VISIBLE);
            CanvasView circle = new CanvasView(requireActivity(), 101);
            binding.canvasLayout.addView(circle);
            canvasCount++;
            KtTreasureDataSender.sendMEMO_1_3_FREEMEMO_TUTORIAL_B_MEMO_TUTORIAL_4();
        } else {
            removeSampleData();
            getParentFragmentManager().beginTransaction().remove(mFragment).commit();
        }
    }

    /**
     * ヘルプのチュートリアルを表示
     */
    private void helpTutorial() {
        // A single step showing the shared help views. The event matches the help step of the
        // related full flow: mode 3 logs the shopping _5 event, mode 4 logs the snap _5 event, and
        // mode 5 logs the free _3 event.
        if (canvasCount == 0) {
            binding.layoutRoot.setBackgroundColor(Color.TRANSPARENT);
            binding.canvasLayout.setVisibility(View.VISIBLE);
            binding.helpText.setVisibility(View.VISIBLE);
            binding.helpImage.setVisibility(View.VISIBLE);
            CanvasView circle = new CanvasView(requireActivity(), 100);
            binding.canvasLayout.addView(circle);
            canvasCount++;
            if (tutorialMode == 3) {
                KtTreasureDataSender.sendMEMO_1_MEMOLIST_TUTORIAL_B_MEMO_TUTORIAL_5();
            }
            if (tutorialMode == 4) {
                KtTreasureDataSender.sendMEMO_1_2_SNAPMEMO_TUTORIAL_B_MEMO_TUTORIAL_5();
            }
            if (tutorialMode == 5) {
                KtTreasureDataSender.sendMEMO_1_3_FREEMEMO_TUTORIAL_B_MEMO_TUTORIAL_3();
            }
        } else {
            removeSampleData();
            getParentFragmentManager().beginTransaction().remove(mFragment).commit();
        }
    }

    /**
     * インスタンス生成
     */
    public static MemoTutorialFragment newInstance(int mode, boolean isShowIntro,
            Fragment memoChildFragment) {

        // Mode and intro flag are kept in the arguments; the child fragment is written
        // straight into a field. They are read in onCreateView, so they must be set before the
        // fragment is added.
        MemoTutorialFragment fragment = new MemoTutorialFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_MODE, mode);
        args.putBoolean(ARG_SHOW_INTRO, isShowIntro);
        fragment.setArguments(args);
        // The child is not stored in the Bundle. If the framework recreates this fragment, the
        // field is null and the sample-data methods do nothing.
        fragment.memoChildFragment = memoChildFragment;
        return fragment;
    }
}
