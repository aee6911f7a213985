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
import com.calmelin.aplicativoandroid.databinding.FragmentOrcamentoChecklistCelulaComplexaBinding;
import com.calmelin.aplicativoandroid.entidades.ItemOrcamentoComplexo;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link OrcamentoChecklistCelulaComplexa#newInstance} factory method to
 * create an instance of this fragment.
 */
public class OrcamentoChecklistCelulaComplexa extends Fragment {

    /**
     * Color resource id, not a color value; it is resolved through getResources() in onCreateView.
     */
    @ColorRes int corFundo;
    ItemOrcamentoComplexo itemOrcamentoComplexo;

    public OrcamentoChecklistCelulaComplexa() {
    }

    @Override
    public
    @Nullable
    View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_orcamento_checklist_celula_complexa, container, false);

        FragmentOrcamentoChecklistCelulaComplexaBinding binding = DataBindingUtil.bind(view);
        binding.setItemOrcamento(itemOrcamentoComplexo);
        if (getArguments() != null && getArguments().containsKey("corFundo")) {
            corFundo = getArguments().getInt("corFundo");
        }
        // corFundo must be a valid color resource id. The no-arg constructor leaves it at 0, and
        // getColor then throws Resources.NotFoundException.
        view.setBackgroundColor(getResources().getColor(corFundo));
        return view;
    }

    /**
     * Assigns the fields directly; the background color resource is also written to the arguments
     * bundle so it survives recreation. The item lives only on this instance.
     */
    public static OrcamentoChecklistCelulaComplexa newInstance(ItemOrcamentoComplexo item, @ColorRes int corFundo) {

        OrcamentoChecklistCelulaComplexa fragment = new OrcamentoChecklistCelulaComplexa();
        fragment.corFundo = corFundo;
        fragment.itemOrcamentoComplexo = item;
        Bundle args = new Bundle();
        args.putInt("corFundo", corFundo);
        fragment.setArguments(args);
        return fragment;
    }
}
