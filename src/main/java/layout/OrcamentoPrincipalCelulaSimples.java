/*
 * Shows a simple budget item as a card with its text, its sequence number, a help button and up to
 * three image buttons that behave like a single-choice group. newInstance packs the item, the
 * background color and the help text resource into the arguments, and onCreate rebuilds a separate
 * item object from them. onCreateView hides unused button slots and preselects the button whose
 * selection key matches the item's stored choice. Each new choice is written into the item before
 * the whole item is passed to the host activity's listener.
 */
package layout;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.calmelin.aplicativoandroid.R;
import com.calmelin.aplicativoandroid.entidades.BotaoItemOrcamento;
import com.calmelin.aplicativoandroid.entidades.ItemOrcamento;
import com.calmelin.aplicativoandroid.entidades.ItemOrcamentoSimples;
import com.calmelin.aplicativoandroid.util.Typefaces;

public class OrcamentoPrincipalCelulaSimples extends Fragment implements View.OnClickListener {
    private ItemOrcamentoSimples mItemOrcamento;
    private OnFragmentInteractionListener mListener;

    @ColorRes
    int corFundo;

    /**
     * String resource id of the help text; zero means the item has no help, and the help button
     * then does nothing.
     */
    @StringRes
    int id_ajuda;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param item Objeto a ser exibido
     * @param corFundo Cor de fundo
     * @return A new instance of fragment OrcamentoPrincipalCelulaSimples.
     */
    public static OrcamentoPrincipalCelulaSimples newInstance(ItemOrcamentoSimples item,
                                                              @ColorRes int corFundo) {
        OrcamentoPrincipalCelulaSimples fragment = new OrcamentoPrincipalCelulaSimples();
        Bundle args = new Bundle();
        // The item goes into the arguments together with the color and help id, so onCreate can
        // rebuild all three when the fragment is recreated.
        item.adicionaAoBundle(args);
        args.putInt("corFundo", corFundo);
        args.putInt("id_ajuda", item.getIdTextoAjuda());
        fragment.corFundo = corFundo;
        fragment.id_ajuda = item.getIdTextoAjuda();
        fragment.setArguments(args);
        return fragment;
    }

    public OrcamentoPrincipalCelulaSimples() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments mItemOrcamento stays null, so the fragment must be created through
        // newInstance.
        if (getArguments() != null)
        {
            mItemOrcamento = new ItemOrcamentoSimples();
            ItemOrcamentoSimples.insereDoBundle(mItemOrcamento, getArguments());
            corFundo = getArguments().getInt("corFundo");
            id_ajuda = getArguments().getInt("id_ajuda");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_orcamento_principal_celula_simples, container, false);

        // Zero means no color came from the arguments, so the saved-state bundle is used instead.
        if (corFundo == 0 && savedInstanceState.containsKey("corFundo"))
        {
            corFundo = savedInstanceState.getInt("corFundo");
        }

        view.setBackgroundColor(getResources().getColor(corFundo));

        TextView texto = view.findViewById(R.id.texto_item);
        texto.setText(mItemOrcamento.getTexto());

        TextView sequencia = view.findViewById(R.id.sequencia_item);
        sequencia.setText(String.valueOf(mItemOrcamento.getSequencia()));

        Typeface font = Typefaces.get(this.getContext(), "FontAwesome.otf");
        Button botao_ajuda = view.findViewById(R.id.botao_ajuda);
        botao_ajuda.setTypeface(font);
        botao_ajuda.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guarding on zero avoids calling getString with a missing resource id.
                if (id_ajuda != 0)
                    exibeAlerta(getString(id_ajuda), "Fechar");
            }
        });

        // The layout has three fixed button slots, each paired with a label.
        TextView[] textoBotoes = new TextView[3];
        textoBotoes[0] = view.findViewById(R.id.texto_botao1);
        textoBotoes[1] = view.findViewById(R.id.texto_botao2);
        textoBotoes[2] = view.findViewById(R.id.texto_botao3);

        ImageButton [] botoes = {
                (ImageButton) view.findViewById(R.id.botao1),
                (ImageButton) view.findViewById(R.id.botao2),
                (ImageButton) view.findViewById(R.id.botao3)
                };

        BotaoItemOrcamento[] botoesOrcamento = mItemOrcamento.getBotoes();

        for (int i = 0 ; i < 3; i++)
        {
            TextView textoBotao = textoBotoes[i];
            ImageButton botao = botoes[i];

            // Slots beyond the item's button count are hidden. For example, with 2 buttons, i = 2
            // gives 2 < 3, so the third slot and its label are hidden.
            if (botoesOrcamento.length < i+1)
            {
                textoBotao.setVisibility(View.GONE);
                botao.setVisibility(View.GONE);
            }
            else {

                BotaoItemOrcamento botaoOrcamento = botoesOrcamento[i];

                textoBotao.setText(botaoOrcamento.getIdTexto());

                // States are matched in the order they were added, so the selected image is listed
                // first and wins over the enabled one when both apply.
                StateListDrawable stateListDrawable = new StateListDrawable();
                Drawable drawableSelected = getResources().getDrawable(botaoOrcamento.getImagemSelecionado());
                Drawable drawableNotSelected = getResources().getDrawable(botaoOrcamento.getImagemNaoSelecionado());

                stateListDrawable.addState(new int[]{android.R.attr.state_selected}, drawableSelected);
                stateListDrawable.addState(new int[]{android.R.attr.state_enabled}, drawableNotSelected);

                botao.setImageDrawable(stateListDrawable);

                // contentEquals compares the characters of the stored choice with each button's
                // selection key, so only the button with the matching key starts selected.
                if (mItemOrcamento.getItemSelecionado()!= null && botaoOrcamento.getSelecao().contentEquals(mItemOrcamento.getItemSelecionado()))
                    botao.setSelected(true);
            }

            // The listener is attached to hidden slots as well; a GONE view cannot be tapped, so
            // only visible buttons reach onClick.
            botao.setOnClickListener(this);
        }

        return view;
    }

    public void onButtonPressed(ItemOrcamentoSimples item) {
        if (mListener != null) {
            mListener.onFragmentInteraction(item);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     * <p>
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(ItemOrcamentoSimples item);
    }

    @Override
    public void onClick(View v) {
        // Tapping the button that is already selected does nothing, so the group cannot be left
        // empty by the user.
        ImageButton imageButton = (ImageButton) v;
        if (!imageButton.isSelected())
        {
            imageButton.setSelected(true);
            View parent = getView();
            // The three buttons are looked up again through getView, which needs the fragment's
            // view to still exist.
            ImageButton [] botoes = {
                    (ImageButton) parent.findViewById(R.id.botao1),
                    (ImageButton) parent.findViewById(R.id.botao2),
                    (ImageButton) parent.findViewById(R.id.botao3)
            };

            int indice= 0;
            // The position in this array is the index into getBotoes. For example, tapping botao2
            // stores getBotoes()[1].getSelecao() and unselects botao1 and botao3.
            for (ImageButton botao : botoes) {
                if (botao != v)
                    botao.setSelected(false);
                else
                    mItemOrcamento.setItemSelecionado(mItemOrcamento.getBotoes()[indice].getSelecao());
                indice++;
            }

            // The host is told only after the item holds the new choice.
            onButtonPressed(mItemOrcamento);
        }
    }

    public ItemOrcamento getItemOrcamento()
    {
        return mItemOrcamento;
    }


    void exibeAlerta(String mensagem, String textoBotao)
    {
        // The message is parsed as HTML, so help strings may contain markup. The empty positive
        // handler is enough, because AlertDialog closes itself when one of its buttons is pressed.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        //set message for alert dialog
        builder.setMessage(Html.fromHtml(mensagem));

        //performing positive action
        builder.setPositiveButton(textoBotao, new AlertDialog.OnClickListener() {

            public void onClick(DialogInterface dialogInterface, int i) {
            }
        });
        // Create the AlertDialog
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }
}
