/*
 * Shows a simple budget item as a list cell through data binding. newInstance writes the item and
 * the colour both into fields and into the arguments Bundle. onCreateView uses the fields when
 * they are set and otherwise rebuilds them from the arguments, so a fragment whose fields were
 * never set still shows the same item and colour.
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
import com.calmelin.aplicativoandroid.databinding.FragmentOrcamentoConfirmacaoCelulaSimplesBinding;
import com.calmelin.aplicativoandroid.entidades.ItemOrcamentoSimples;

public class OrcamentoConfirmacaoCelulaSimples extends Fragment {
    @ColorRes int corFundo;
    ItemOrcamentoSimples itemOrcamentoSimples;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_orcamento_confirmacao_celula_simples, container, false);
        // Rebuilt only when the field is null. insereDoBundle fills the new ItemOrcamentoSimples
        // from the arguments that adicionaAoBundle filled in newInstance.
        if (itemOrcamentoSimples == null && getArguments() != null) {
            itemOrcamentoSimples = new ItemOrcamentoSimples();
            ItemOrcamentoSimples.insereDoBundle(itemOrcamentoSimples, getArguments());
        }
        FragmentOrcamentoConfirmacaoCelulaSimplesBinding binding = DataBindingUtil.bind(view);
        binding.setItemOrcamento(itemOrcamentoSimples);
        // A corFundo of 0 means it was never set. In that case, for example when the fragment is
        // recreated, it is read from the arguments under "corFundo".
        if (corFundo == 0 && getArguments() != null) {
            corFundo = getArguments().getInt("corFundo");
        }

        view.setBackgroundColor(getResources().getColor(corFundo));
        return view;
    }

    public static OrcamentoConfirmacaoCelulaSimples newInstance(ItemOrcamentoSimples item, @ColorRes int corFundo) {
        OrcamentoConfirmacaoCelulaSimples fragment = new OrcamentoConfirmacaoCelulaSimples();
        Bundle args = new Bundle();
        // item is dereferenced here, so it must not be null. The colour goes into the same Bundle
        // under "corFundo".
        item.adicionaAoBundle(args);
        args.putInt("corFundo", corFundo);
        fragment.setArguments(args);

        fragment.corFundo = corFundo;
        fragment.itemOrcamentoSimples = item;

        return fragment;
    }
}
