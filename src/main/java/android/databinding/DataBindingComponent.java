package android.databinding;

/**
 * Componente passado às classes de binding geradas. Nenhum adaptador de binding personalizado é
 * usado, portanto não há membros.
 */
public interface DataBindingComponent {
}
