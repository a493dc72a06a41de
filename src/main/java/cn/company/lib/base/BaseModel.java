package cn.company.lib.base;

/**
 * Base of the data layer (repositories) that a {@link BaseViewModel} is given as its model.
 */
public class BaseModel {
}
