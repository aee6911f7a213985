/*
 * Builds one cell of the confirmation list for a paint configuration. newInstance stores the
 * ConfiguracaoTinta and the background colour on the fragment. onCreateView binds the
 * configuration through data binding and picks the heading from its paint location. It also wires
 * two click handlers: one shows an alert whose text depends on whether the client supplies the
 * paint, and the other opens or closes the details panel and swaps the button's glyph string.
 */
package layout;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calmelin.aplicativoandroid.R;
import com.calmelin.aplicativoandroid.databinding.FragmentOrcamentoConfirmacaoCelulaComplexaPinturaBinding;
import com.calmelin.aplicativoandroid.entidades.ConfiguracaoTinta;
import com.calmelin.aplicativoandroid.entidades.LocalPintura;
import com.calmelin.aplicativoandroid.util.Typefaces;

/**
 * Confirmation-list cell for one paint configuration. Both fields are set only in newInstance, and
 * onCreateView shows nothing when configuracaoTinta is null.
 */
public class OrcamentoConfirmacaoCelulaComplexaPintura extends Fragment {
    /**
     * Colour resource id, not a colour value; onCreateView resolves it with
     * getResources().getColor before painting the background.
     */
    @ColorRes int corFundo;
    ConfiguracaoTinta configuracaoTinta;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (configuracaoTinta == null) {
            return null;
        }
        View view = inflater.inflate(R.layout.fragment_orcamento_confirmacao_celula_complexa_pintura, container, false);
        FragmentOrcamentoConfirmacaoCelulaComplexaPinturaBinding binding = DataBindingUtil.bind(view);
        binding.setConfiguracaoTinta(configuracaoTinta);

        // The same FontAwesome typeface is set on both buttons, so the strings they show are drawn
        // in that font.
        Typeface font = Typefaces.get (getContext(), "FontAwesome.otf");

        final TextView botao_expandir_retrair = (TextView) view.findViewById(R.id.botao_expandir_retrair);
        botao_expandir_retrair.setTypeface(font);

        TextView textView = view.findViewById(R.id.texto_pintura_ambiente);
        // Paredes and Teto get fixed headings; any other location formats mascara_pintura_ambiente
        // with the item's name.
        if (configuracaoTinta.getLocalPintura() == LocalPintura.Paredes) {
            textView.setText ("Tinta do Ambiente");
        } else if (configuracaoTinta.getLocalPintura() == LocalPintura.Teto) {
            textView.setText ("Tinta do Teto");
        } else {
            textView.setText (String.format(getResources().getString(R.string.mascara_pintura_ambiente), configuracaoTinta.getNomeItem()));
        }

        Button botao_informacao_fornecerei_as_tintas = view.findViewById(R.id.botao_informacao_fornecerei_as_tintas);
        botao_informacao_fornecerei_as_tintas.setOnClickListener (new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Read at click time, so the message follows the current value of
                // getClienteForneceTintas: true shows mensagem_tinta_premium, false shows
                // mensagem_nao_somos_revendedores_tinta.
                String texto = (configuracaoTinta.getClienteForneceTintas()) ? getString(R.string.mensagem_tinta_premium) : getString(R.string.mensagem_nao_somos_revendedores_tinta);
                exibeAlerta(texto, "Ok");
            }
        });
        botao_informacao_fornecerei_as_tintas.setTypeface(font);

        final LinearLayout painel_detalhes = view.findViewById(R.id.painel_detalhes);
        botao_expandir_retrair.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TextView botao = (TextView) view;

                // Chooses from the panel's current state: GONE becomes VISIBLE, and anything else,
                // including INVISIBLE, becomes GONE. The button then shows fa_minus while the
                // panel is open and fa_plus while it is closed.
                int novaVisibilidade = ((painel_detalhes.getVisibility() == View.GONE) ? View.VISIBLE : View.GONE);
                painel_detalhes.setVisibility(novaVisibilidade);
                botao.setText(getResources().getString(novaVisibilidade == View.GONE ? R.string.fa_plus : R.string.fa_minus));
            }
        });

        view.setBackgroundColor(getResources().getColor(corFundo));
        return view;
    }

    /**
     * Fills the fields directly and sets no arguments Bundle, so the configuration and colour
     * exist only on this instance.
     */
    public static OrcamentoConfirmacaoCelulaComplexaPintura newInstance(ConfiguracaoTinta item, @ColorRes int corFundo) {
        OrcamentoConfirmacaoCelulaComplexaPintura fragment = new OrcamentoConfirmacaoCelulaComplexaPintura();
        fragment.configuracaoTinta = item;
        fragment.corFundo = corFundo;
        return fragment;
    }

    /**
     * Shows a dialog with one button and the given message; the button's handler is empty, so
     * pressing it only closes the dialog.
     */
    void exibeAlerta(String mensagem, String textoBotao) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(mensagem);
        builder.setPositiveButton(textoBotao, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
            }
        });

        AlertDialog dialog = builder.create();
        dialog.show();
    }
}
