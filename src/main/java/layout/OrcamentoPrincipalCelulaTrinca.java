/*
 * Shows a budget item of the Trinca type as a card with its sequence number, a help button and
 * exactly two image buttons acting as a single-choice pair. newInstance packs the item, the color
 * and the help id into the arguments. onCreate rebuilds the item from them and then overlays any
 * saved instance state, which onSaveInstanceState writes, so a choice survives recreation. A tap
 * selects one button, writes its selection key into the item and passes the item to the host
 * activity's listener.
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.calmelin.aplicativoandroid.R;
import com.calmelin.aplicativoandroid.entidades.BotaoItemOrcamento;
import com.calmelin.aplicativoandroid.entidades.ItemOrcamentoTrinca;
import com.calmelin.aplicativoandroid.util.Typefaces;

public class OrcamentoPrincipalCelulaTrinca extends Fragment implements View.OnClickListener {

    private OnFragmentInteractionListener mListener;
    @ColorRes
    int corFundo;
    /**
     * Built in onCreate from the arguments and saved state; onCreateView and onClick use it, so
     * the fragment must be created through newInstance.
     */
    ItemOrcamentoTrinca mItemOrcamentoTrinca;

    /**
     * String resource id of the help text; zero disables the help dialog.
     */
    @StringRes
    int id_ajuda;

    public OrcamentoPrincipalCelulaTrinca() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param item Objeto a ser exibido
     * @param corFundo Cor de fundo
     * @return A new instance of fragment OrcamentoPrincipalCelulaTrinca.
     */
    public static OrcamentoPrincipalCelulaTrinca newInstance(ItemOrcamentoTrinca item,
                                                             @ColorRes int corFundo) {
        OrcamentoPrincipalCelulaTrinca fragment = new OrcamentoPrincipalCelulaTrinca();
        Bundle args = new Bundle();
        item.adicionaAoBundle(args);
        args.putInt("corFundo", corFundo);
        // The help id is stored in the arguments as well as in the field, so a recreated fragment
        // still has it.
        args.putInt("id_ajuda", item.getIdTextoAjuda());
        fragment.setArguments(args);
        fragment.id_ajuda = item.getIdTextoAjuda();
        fragment.corFundo = corFundo;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null)
        {
            mItemOrcamentoTrinca = new ItemOrcamentoTrinca();
            ItemOrcamentoTrinca.insereDoBundle(mItemOrcamentoTrinca, getArguments());
            corFundo = getArguments().getInt("corFundo");
            id_ajuda = getArguments().getInt("id_ajuda");
        }
        // Saved state is applied after the arguments, so a choice made before recreation replaces
        // the initial value that came from newInstance.
        if (savedInstanceState != null && mItemOrcamentoTrinca != null)
        {
            ItemOrcamentoTrinca.insereDoBundle(mItemOrcamentoTrinca, savedInstanceState);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The whole item, including its current selection, goes into the state bundle that
        // onCreate reads back.
        if (mItemOrcamentoTrinca != null)
            mItemOrcamentoTrinca.adicionaAoBundle(outState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_orcamento_principal_celula_trinca, container, false);

        // Zero means no color came from the arguments, so the saved-state bundle is used instead.
        if (corFundo == 0 && savedInstanceState.containsKey("corFundo"))
        {
            corFundo = savedInstanceState.getInt("corFundo");
        }
        view.setBackgroundColor(getResources().getColor(corFundo));

        TextView sequencia = view.findViewById(R.id.sequencia_item);
        sequencia.setText(String.valueOf(mItemOrcamentoTrinca.getSequencia()));

        Typeface font = Typefaces.get(this.getContext(), "FontAwesome.otf");
        Button botao_ajuda = view.findViewById(R.id.botao_ajuda);
        botao_ajuda.setTypeface(font);
        botao_ajuda.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (id_ajuda != 0)
                    exibeAlerta(getString(id_ajuda), "Fechar");
            }
        });

        // The layout has exactly two button slots, and the loop reads botoesOrcamento[i] for each
        // of them, so the item must supply at least two buttons.
        ImageButton [] botoes = {
                (ImageButton) view.findViewById(R.id.botao1),
                (ImageButton) view.findViewById(R.id.botao2)
        };

        BotaoItemOrcamento[] botoesOrcamento = mItemOrcamentoTrinca.getBotoes();

        for (int i = 0 ; i < botoes.length; i++)
        {
            ImageButton botao = botoes[i];
            BotaoItemOrcamento botaoOrcamento = botoesOrcamento[i];

            // The selected image is added before the enabled one, so a button that is both
            // selected and enabled shows the selected image.
            StateListDrawable stateListDrawable = new StateListDrawable();
            Drawable drawableSelected = getResources().getDrawable(botaoOrcamento.getImagemSelecionado());
            Drawable drawableNotSelected = getResources().getDrawable(botaoOrcamento.getImagemNaoSelecionado());

            stateListDrawable.addState(new int[]{android.R.attr.state_selected}, drawableSelected);
            stateListDrawable.addState(new int[]{android.R.attr.state_enabled}, drawableNotSelected);

            botao.setImageDrawable(stateListDrawable);

            // Preselects the button whose selection key matches the stored choice, compared
            // character by character; if the item has no stored choice, neither button starts
            // selected.
            if (mItemOrcamentoTrinca.getItemSelecionado()!= null && botaoOrcamento.getSelecao().contentEquals(mItemOrcamentoTrinca.getItemSelecionado()))
                botao.setSelected(true);

            botao.setOnClickListener(this);
        }

        return view;
    }

    public void onButtonPressed(ItemOrcamentoTrinca item) {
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

    @Override
    public void onClick(View v) {
        ImageButton imageButton = (ImageButton) v;
        // Tapping the already-selected button does nothing, so one button stays chosen once a
        // choice exists.
        if (!imageButton.isSelected())
        {
            imageButton.setSelected(true);
            View parent = getView();
            ImageButton [] botoes = {
                    (ImageButton) parent.findViewById(R.id.botao1),
                    (ImageButton) parent.findViewById(R.id.botao2)
            };

            int indice= 0;
            // The loop index is the index into getBotoes. For example, tapping botao1 stores
            // getBotoes()[0].getSelecao() and unselects botao2.
            for (ImageButton botao : botoes) {
                if (botao != v)
                    botao.setSelected(false);
                else
                    mItemOrcamentoTrinca.setItemSelecionado(mItemOrcamentoTrinca.getBotoes()[indice].getSelecao());
                indice++;
            }

            // The host is told after the item holds the new choice, and the same item is what
            // onSaveInstanceState later saves.
            onButtonPressed(mItemOrcamentoTrinca);
        }
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     * <p>
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(ItemOrcamentoTrinca item);
    }

    void exibeAlerta(String mensagem, String textoBotao)
    {
        // The message is shown as plain text. The empty positive handler is enough, because
        // AlertDialog closes itself when one of its buttons is pressed.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        //set message for alert dialog
        builder.setMessage(mensagem);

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
