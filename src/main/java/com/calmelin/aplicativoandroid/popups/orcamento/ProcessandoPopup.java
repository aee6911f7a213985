package com.calmelin.aplicativoandroid.popups.orcamento;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatDialogFragment;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Dialog shown by AvisoProcessamento while a request runs: a small spinning progress bar and the
 * text "Processando...". It is built in code, has no layout file and cannot be cancelled by the
 * user; AvisoProcessamento removes it when the work ends.
 */
public class ProcessandoPopup extends AppCompatDialogFragment {
    private static final String ARG_NUMERO = "numero";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Context context = getContext();
        int espaco = dp(context, 16);

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setPadding(espaco, espaco, espaco, espaco);

        ProgressBar progresso = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        progresso.setIndeterminate(true);
        layout.addView(progresso);

        TextView texto = new TextView(context);
        texto.setText("Processando...");
        texto.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        texto.setPadding(espaco, 0, 0, 0);
        layout.addView(texto);

        return layout;
    }

    /**
     * The number is only kept in the arguments bundle; the dialog looks the same for any value.
     */
    public static ProcessandoPopup newInstance(int numero) {
        ProcessandoPopup f = new ProcessandoPopup();

        Bundle args = new Bundle();
        args.putInt(ARG_NUMERO, numero);
        f.setArguments(args);

        return f;
    }

    private static int dp(Context context, int valor) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, valor, context.getResources().getDisplayMetrics());
    }
}
