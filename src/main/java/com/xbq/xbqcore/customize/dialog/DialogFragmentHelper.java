package com.xbq.xbqcore.customize.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

public class DialogFragmentHelper {

    public static void showTitleConfirmDialog(FragmentManager manager, String title, String message, String positive,
                                              String negative, IDialogResultListener<Integer> listener, boolean cancelable) {
        show(manager, context -> new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setPositiveButton(positive, (dialog, which) -> listener.onDataResult(which))
                .setNegativeButton(negative, (dialog, which) -> listener.onDataResult(which))
                .create(), cancelable);
    }

    public static void showListAlertDialog(FragmentActivity activity, int[] stringIds, IDialogResultListener<Integer> listener) {
        String[] items = new String[stringIds.length];
        for (int i = 0; i < items.length; i++) {
            items[i] = activity.getString(stringIds[i]);
        }
        show(activity.getSupportFragmentManager(), context -> new AlertDialog.Builder(context)
                .setItems(items, (dialog, which) -> listener.onDataResult(stringIds[which])).create(), true);
    }

    private static void show(FragmentManager manager, Creator creator, boolean cancelable) {
        HelperDialogFragment fragment = new HelperDialogFragment();
        fragment.creator = creator;
        fragment.setCancelable(cancelable);
        fragment.show(manager, "DialogFragmentHelper");
    }

    interface Creator {
        Dialog create(Context context);
    }

    public static class HelperDialogFragment extends DialogFragment {
        Creator creator;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Recreated by the system without its listener: nothing left to show.
            if (creator == null) {
                setShowsDialog(false);
                dismissAllowingStateLoss();
            }
        }

        @NonNull
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            return creator.create(requireContext());
        }
    }
}
