package cn.milalia.jj_print.ui.formula.constant;

//跳转界面的类型
public enum JumpFormulaType{
    /*公式最新*/
    TYPE_FORMULA,
    /*答案最新*/
    TYPE_ANSWER,
    /*公式 收藏*/
    TYPE_FORMULA_COLLECT,
    /*答案 收藏*/
    TYPE_ANSWER_COLLECT
}
