/*
 * Shows one complex budget item read-only in a confirmation cell, binding the item to the layout
 * and painting the background with the given colour resource.
 */
package layout;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calmelin.aplicativoandroid.R;
import com.calmelin.aplicativoandroid.databinding.FragmentOrcamentoConfirmacaoCelulaComplexaBinding;
import com.calmelin.aplicativoandroid.entidades.ItemOrcamentoComplexo;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link OrcamentoConfirmacaoCelulaComplexa#newInstance} factory method to
 * create an instance of this fragment.
 */
public class OrcamentoConfirmacaoCelulaComplexa extends Fragment {

    /**
     * This is a colour resource id passed to getColor, so it must name an existing colour.
     */
    @ColorRes int corFundo;
    ItemOrcamentoComplexo itemOrcamentoComplexo;

    public OrcamentoConfirmacaoCelulaComplexa() {
    }

    @Override
    public
    @Nullable
    View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The item exists only on an instance built by newInstance; without it the fragment shows
        // no view.
        if (itemOrcamentoComplexo == null) {
            return null;
        }
        View view = inflater.inflate(R.layout.fragment_orcamento_confirmacao_celula_complexa, container, false);

        FragmentOrcamentoConfirmacaoCelulaComplexaBinding binding = DataBindingUtil.bind(view);
        binding.setItemOrcamento(itemOrcamentoComplexo);
        view.setBackgroundColor(getResources().getColor(corFundo));
        return view;
    }

    /**
     * No arguments are set, so a fragment recreated through the empty constructor has neither item
     * nor colour, and onCreateView returns null for it.
     */
    public static OrcamentoConfirmacaoCelulaComplexa newInstance(ItemOrcamentoComplexo item, @ColorRes int corFundo) {

        OrcamentoConfirmacaoCelulaComplexa fragment = new OrcamentoConfirmacaoCelulaComplexa();
        fragment.corFundo = corFundo;
        fragment.itemOrcamentoComplexo = item;
        return fragment;
    }
}
