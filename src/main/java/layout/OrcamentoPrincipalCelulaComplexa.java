/*
 * Shows one ItemOrcamentoComplexo as a cell of the main budget list. newInstance writes the item
 * and colour into the arguments. onCreate rebuilds a fresh item from them, and onCreateView binds
 * it and paints the background. atualizaDados later passes changes into both the arguments and the
 * live item.
 */
package layout;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calmelin.aplicativoandroid.R;
import com.calmelin.aplicativoandroid.databinding.FragmentOrcamentoPrincipalCelulaComplexaBinding;
import com.calmelin.aplicativoandroid.entidades.ItemOrcamento;
import com.calmelin.aplicativoandroid.entidades.ItemOrcamentoComplexo;

public class OrcamentoPrincipalCelulaComplexa extends Fragment {
    @ColorRes int corFundo;
    /**
     * A new object that onCreate fills from the arguments, not the object passed to newInstance,
     * so later changes to the caller's object do not show here.
     */
    private ItemOrcamentoComplexo mItemOrcamento;

    public ItemOrcamento getItemOrcamento() {
        return mItemOrcamento;
    }

    /**
     * Public constructor with no arguments, which the framework uses when it recreates the
     * fragment.
     */
    public OrcamentoPrincipalCelulaComplexa() { }

    public static OrcamentoPrincipalCelulaComplexa newInstance(ItemOrcamentoComplexo item, @ColorRes int corFundo) {
        OrcamentoPrincipalCelulaComplexa fragment = new OrcamentoPrincipalCelulaComplexa();
        Bundle args = new Bundle();
        item.adicionaAoBundle(args);
        args.putInt("corFundo", corFundo);
        fragment.corFundo = corFundo;
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mItemOrcamento = new ItemOrcamentoComplexo();
            ItemOrcamentoComplexo.insereDoBundle(mItemOrcamento, getArguments());
            // Replaces the colour set in newInstance with the one read from the arguments; a
            // missing key gives 0.
            corFundo = getArguments().getInt("corFundo");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentOrcamentoPrincipalCelulaComplexaBinding binding = DataBindingUtil.
                inflate(inflater, R.layout.fragment_orcamento_principal_celula_complexa, container, false);
        binding.setItemOrcamento(mItemOrcamento);
        View view = binding.getRoot();

        // Reads the saved state only when no colour came from the arguments.
        if (corFundo == 0 && savedInstanceState.containsKey("corFundo")) {
            corFundo = savedInstanceState.getInt("corFundo");
        }

        view.setBackgroundColor(getResources().getColor(corFundo));
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Passes the arguments Bundle to adicionaAoBundle, so a later rebuild in onCreate reads the
     * new item. Only idTexto and indice are copied onto the live item, and its other fields keep
     * their old values until that rebuild.
     */
    public void atualizaDados (ItemOrcamentoComplexo itemPrincipal) {
        itemPrincipal.adicionaAoBundle(getArguments());
        mItemOrcamento.setIdTexto(itemPrincipal.getIdTexto());
        mItemOrcamento.setIndice(itemPrincipal.getIndice());
    }
}
