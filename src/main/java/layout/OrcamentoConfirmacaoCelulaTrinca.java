/*
 * Shows one ItemOrcamentoTrinca as a list cell through data binding, on the background colour
 * given to newInstance.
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
import com.calmelin.aplicativoandroid.databinding.FragmentOrcamentoConfirmacaoCelulaTrincaBinding;
import com.calmelin.aplicativoandroid.entidades.ItemOrcamentoTrinca;

public class OrcamentoConfirmacaoCelulaTrinca extends Fragment {
    @ColorRes int corFundo;
    ItemOrcamentoTrinca itemOrcamentoTrinca;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A null item yields no view, so the cell takes no space. This happens for any instance
        // whose item was never set to a non-null value through newInstance.
        if (itemOrcamentoTrinca == null) {
            return null;
        }
        View view = inflater.inflate(R.layout.fragment_orcamento_confirmacao_celula_trinca, container, false);

        FragmentOrcamentoConfirmacaoCelulaTrincaBinding binding = DataBindingUtil.bind(view);
        binding.setItemOrcamento(itemOrcamentoTrinca);

        view.setBackgroundColor(getResources().getColor(corFundo));
        return view;
    }

    /**
     * Sets the fields directly and sets no arguments Bundle, so the item and colour exist only on
     * this instance.
     */
    public static OrcamentoConfirmacaoCelulaTrinca newInstance(ItemOrcamentoTrinca item, @ColorRes int corFundo) {
        OrcamentoConfirmacaoCelulaTrinca fragment = new OrcamentoConfirmacaoCelulaTrinca();

        fragment.corFundo = corFundo;
        fragment.itemOrcamentoTrinca = item;

        return fragment;
    }
}
