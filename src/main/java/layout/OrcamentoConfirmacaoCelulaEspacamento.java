/*
 * Paints an empty spacing cell in a given background colour. newInstance keeps the colour both in
 * a field and in the arguments, and onCreateView takes the arguments' value when arguments exist.
 */
package layout;

import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calmelin.aplicativoandroid.R;

public class OrcamentoConfirmacaoCelulaEspacamento extends Fragment {
    /**
     * Key that newInstance and onCreateView share for the colour in the arguments.
     */
    private static final String ARG_COR_FUNDO = "corFundo";

    @ColorRes int corFundo;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_orcamento_confirmacao_celula_espacamento, container, false);
        if (getArguments() != null) {
            // The field's value is the fallback, so arguments without this key leave corFundo as
            // it already was.
            corFundo = getArguments().getInt(ARG_COR_FUNDO, corFundo);
        }
        view.setBackgroundColor(getResources().getColor(corFundo));
        return view;
    }

    public static OrcamentoConfirmacaoCelulaEspacamento newInstance (@ColorRes int corFundo) {
        OrcamentoConfirmacaoCelulaEspacamento fragment = new OrcamentoConfirmacaoCelulaEspacamento();
        fragment.corFundo = corFundo;
        Bundle args = new Bundle();
        args.putInt(ARG_COR_FUNDO, corFundo);
        fragment.setArguments(args);

        return fragment;
    }
}
