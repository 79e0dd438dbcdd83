/*
 * Dagger module for the paste template screen. It carries the template id given at construction
 * and supplies it in activity scope. It also supplies a new PastePicBoard and a PastePicFactory
 * built from the Application, and binds TemplateCenterDataSourceImpl and PasteTemplatePresenter to
 * their interfaces.
 */
package com.torbelor.model.template;

import android.app.Application;

import com.torbelor.model.dagger.scope.ActivityScope;
import com.torbelor.model.ps.IPastePicBoard;
import com.torbelor.model.ps.PastePicBoard;
import com.torbelor.model.ps.PastePicFactory;
import com.torbelor.model.template.impl.TemplateCenterDataSourceImpl;

import dagger.Module;
import dagger.Provides;

@Module
public class PasteTemplateModule {
	private final Long templateId;

	/**
	 * A null id is accepted here but fails the generated factory's null check when it is injected.
	 */
	public PasteTemplateModule(Long templateId) {
		this.templateId = templateId;
	}

	@ActivityScope
	@Provides
	Long provideTemplateId() {
		return templateId;
	}

	@ActivityScope
	@Provides
	IPastePicBoard provideTextBoard() {
		return new PastePicBoard();
	}

	@ActivityScope
	@Provides
	PastePicFactory providePastePicFactory(Application application) {
		return new PastePicFactory(application);
	}

	@ActivityScope
	@Provides
	ITemplateCenterDataSource provideTemplateService(TemplateCenterDataSourceImpl impl) {
		return impl;
	}

	@ActivityScope
	@Provides
	PasteTemplateContract.Presenter providePresenter(PasteTemplatePresenter presenter) {
		return presenter;
	}
}
