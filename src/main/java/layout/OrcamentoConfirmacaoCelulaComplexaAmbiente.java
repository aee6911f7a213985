/*
 * Shows one detail item of a complex budget read-only in a confirmation cell, binding the item to
 * the layout and painting the background with the given colour resource.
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
import com.calmelin.aplicativoandroid.databinding.FragmentOrcamentoConfirmacaoCelulaComplexaAmbienteBinding;
import com.calmelin.aplicativoandroid.entidades.ItemOrcamentoComplexoDetalhe;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link OrcamentoConfirmacaoCelulaComplexaAmbiente#newInstance} factory method to
 * create an instance of this fragment.
 */
public class OrcamentoConfirmacaoCelulaComplexaAmbiente extends Fragment {

    @ColorRes int corFundo;
    ItemOrcamentoComplexoDetalhe itemOrcamentoComplexoDetalhe;

    public OrcamentoConfirmacaoCelulaComplexaAmbiente() {

    }

    @Override
    public
    @Nullable
    View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // When there is no item, as after the system recreates the fragment, no view is created.
        if (itemOrcamentoComplexoDetalhe == null) {
            return null;
        }
        View view = inflater.inflate(R.layout.fragment_orcamento_confirmacao_celula_complexa_ambiente, container, false);

        FragmentOrcamentoConfirmacaoCelulaComplexaAmbienteBinding binding = DataBindingUtil.bind(view);
        binding.setItemOrcamento(itemOrcamentoComplexoDetalhe);
        // corFundo must name a colour resource. Otherwise getColor throws
        // Resources.NotFoundException, and this includes the default value 0.
        view.setBackgroundColor(getResources().getColor(corFundo));

        return view;
    }

    /**
     * Only the fields are set and no arguments, so the item and colour live solely on this
     * instance and are lost if the system recreates the fragment.
     */
    public static OrcamentoConfirmacaoCelulaComplexaAmbiente newInstance(ItemOrcamentoComplexoDetalhe item, @ColorRes int corFundo) {
        OrcamentoConfirmacaoCelulaComplexaAmbiente fragment = new OrcamentoConfirmacaoCelulaComplexaAmbiente();
        fragment.corFundo = corFundo;
        fragment.itemOrcamentoComplexoDetalhe = item;
        return fragment;
    }

}
