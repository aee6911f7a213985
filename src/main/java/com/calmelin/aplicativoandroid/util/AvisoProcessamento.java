/*
 * Shows and hides a busy popup and builds one-button alert dialogs for error and success messages.
 * The popup links iniciaProcessamento and finalizaProcessamento only through the fragment tag
 * "processando", so finalizaProcessamento removes what the start call added. The
 * mensagemErroGenerico overloads all funnel into the four-argument version, while each
 * mensagemSucessoGenerico overload builds its own dialog. Every dialog has a single positive
 * button labelled with R.string.opcao_fechar.
 */
package com.calmelin.aplicativoandroid.util;

import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.AppCompatDialogFragment;
import android.text.Spanned;

import com.calmelin.aplicativoandroid.R;
import com.calmelin.aplicativoandroid.popups.orcamento.ProcessandoPopup;
import com.calmelin.aplicativoandroid.servicos.entidades.SaidaErro;

public class AvisoProcessamento {
    private static final String TAG = "AvisoProcessamento";

    /**
     * Adds the popup through the fragment manager under the tag "processando", which is the only
     * key finalizaProcessamento uses to find it; failures are logged and the caller continues
     * without the popup.
     */
    public static void iniciaProcessamento(FragmentActivity fragmentActivity) {
        try {
            //cria um fragment de processamento...
            AppCompatDialogFragment dialog = ProcessandoPopup.newInstance(100);
            dialog.setStyle(AppCompatDialogFragment.STYLE_NO_TITLE, 0);
            FragmentTransaction ft = fragmentActivity.getSupportFragmentManager().beginTransaction();
            ft.add(dialog, "processando");
            // commitAllowingStateLoss lets the transaction run after the activity state was saved,
            // where a plain commit would throw IllegalStateException.
            ft.commitAllowingStateLoss();
        } catch (Exception ex) {
            Registro.registraExcecao(TAG, "Falha ao iniciar o processamento(fragment)", ex);
        }
    }

    /**
     * Looks up the fragment by the same tag; if none is present nothing is committed, so a call
     * without a prior start does nothing.
     */
    public static void finalizaProcessamento(FragmentActivity fragmentActivity) {
        try {
            FragmentTransaction ft = fragmentActivity.getSupportFragmentManager().beginTransaction();
            Fragment prev = fragmentActivity.getSupportFragmentManager().findFragmentByTag("processando");
            if (prev != null) {
                ft.remove(prev);
                ft.commitAllowingStateLoss();
            }
        } catch (Exception ex) {
            Registro.registraExcecao(TAG, "Falha ao finalizar o processamento(fragment)", ex);
        }
    }

    public static void mensagemErroGenerico(final AppCompatActivity activity,  SaidaErro saidaErro) {
        // The listener has an empty body, so pressing the button only dismisses the dialog.
        mensagemErroGenerico(activity, saidaErro, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

            }
        });
    }

    /**
     * Takes the user-facing text from saidaErro.getResultado().getMensagem(); saidaErro and its
     * result must be non-null or this throws NullPointerException.
     */
    public static void mensagemErroGenerico(final AppCompatActivity activity, SaidaErro saidaErro, DialogInterface.OnClickListener clickListener) {
        mensagemErroGenerico(activity, saidaErro.getResultado().getMensagem(), saidaErro.getMensagemTecnica(), clickListener);
    }

    public static void mensagemErroGenerico(final AppCompatActivity activity,  String mensagem) {
        mensagemErroGenerico(activity, mensagem, null);
    }

    public static void mensagemErroGenerico(final AppCompatActivity activity,  String mensagem, String mensagemTecnica) {
        mensagemErroGenerico(activity, mensagem, mensagemTecnica, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

            }
        });
    }

    /**
     * A null mensagem is replaced by the R.string.erro_falha_processamento text, so the dialog
     * still shows a message when none is given.
     */
    public static void mensagemErroGenerico(final AppCompatActivity activity, String mensagem, String mensagemTecnica, DialogInterface.OnClickListener clickListener) {
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(activity );
        builder.setMessage((mensagem == null ) ? activity.getResources().getString(R.string.erro_falha_processamento): mensagem);
        builder.setPositiveButton(activity.getResources().getString(R.string.opcao_fechar), clickListener);
        builder.create().show();

    }

    /**
     * Falls back to the same generic failure text as the error dialogs when mensagem is null, and
     * the button only closes the dialog.
     */
    public static void mensagemSucessoGenerico(final AppCompatActivity activity,  String mensagem) {
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(activity );
        builder.setMessage((mensagem == null ) ? activity.getResources().getString(R.string.erro_falha_processamento): mensagem);
        builder.setPositiveButton(activity.getResources().getString(R.string.opcao_fechar), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.create().show();
    }
    /**
     * Styled text is passed to the dialog as is, with no fallback for null.
     */
    public static void mensagemSucessoGenerico(final AppCompatActivity activity,   Spanned mensagem) {
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(activity );
        builder.setMessage(mensagem);
        builder.setPositiveButton(activity.getResources().getString(R.string.opcao_fechar), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.create().show();
    }

    public static void mensagemSucessoGenerico(final AppCompatActivity activity,   Spanned mensagem, DialogInterface.OnClickListener clickListener) {
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(activity );
        builder.setMessage(mensagem);
        builder.setPositiveButton(activity.getResources().getString(R.string.opcao_fechar), clickListener);
        builder.create().show();
    }


    /**
     * Unlike the two-argument String version, a null mensagem goes straight to the builder instead
     * of being replaced by the generic text.
     */
    public static void mensagemSucessoGenerico(final AppCompatActivity activity, String mensagem, DialogInterface.OnClickListener clickListener) {
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(activity );
        builder.setMessage(mensagem);
        builder.setPositiveButton(activity.getResources().getString(R.string.opcao_fechar), clickListener);
        builder.create().show();
    }

}
